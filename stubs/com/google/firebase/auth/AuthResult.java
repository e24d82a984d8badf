/* Stand-in for Firebase Authentication: what a sign-in gives. */
package com.google.firebase.auth;

public interface AuthResult {
}
