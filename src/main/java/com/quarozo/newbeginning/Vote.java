/*
 * Data model for one vote: name, question, expiry value and yes/no counts. Firebase fills it
 * through the no-argument constructor and the get/set pairs. It can also be passed between
 * components as a Parcelable.
 */
package com.quarozo.newbeginning;

import android.os.Parcel;
import android.os.Parcelable;

public class Vote implements Parcelable {

    private String aName;
    private String bQuestion;
    private Double cExpDate;
    private Double dYEs;
    private Double eNo;

    /**
     * Firebase's getValue(Vote.class) needs this no-argument constructor to create an instance
     * before it sets the fields.
     */
    public Vote(){

    }

    public Vote(String aName, String bQuestion, Double cExpDate, Double dYEs, Double eNo) {
        this.aName = aName;
        this.bQuestion = bQuestion;
        this.cExpDate = cExpDate;
        this.dYEs = dYEs;
        this.eNo = eNo;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; changing one order without
     * the other mixes up the fields.
     */
    protected Vote(Parcel in) {
        aName = in.readString();
        bQuestion = in.readString();
        cExpDate = in.readDouble();
        dYEs = in.readDouble();
        eNo = in.readDouble();
    }

    public static final Creator<Vote> CREATOR = new Creator<Vote>() {
        @Override
        public Vote createFromParcel(Parcel in) {
            return new Vote(in);
        }

        @Override
        public Vote[] newArray(int size) {
            return new Vote[size];
        }
    };

    /**
     * Firebase derives each database key from the getter name, so these getters tie the fields to
     * keys such as "eNo" and "dYEs", which VoteDetail increments.
     */
    public Double geteNo() {
        return eNo;
    }

    public void seteNo(Double eNo) {
        this.eNo = eNo;
    }

    public Double getdYEs() {
        return dYEs;
    }

    public void setdYEs(Double dYEs) {
        this.dYEs = dYEs;
    }

    public Double getcExpDate() {
        return cExpDate;
    }

    public void setcExpDate(Double cExpDate) {
        this.cExpDate = cExpDate;
    }

    public String getbQuestion() {
        return bQuestion;
    }

    public void setbQuestion(String bQuestion) {
        this.bQuestion = bQuestion;
    }

    public String getaName() {
        return aName;
    }

    public void setaName(String aName) {
        this.aName = aName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(aName);
        parcel.writeString(bQuestion);
        parcel.writeDouble(cExpDate);
        parcel.writeDouble(dYEs);
        parcel.writeDouble(eNo);
    }
}
