// Stand-in for the Firebase Realtime Database client's error; the in-memory tree raises none.
package com.google.firebase.database;

/**
 * Firebase's error carries a code and a message; this stub holds neither.
 */
public class DatabaseError {
}
