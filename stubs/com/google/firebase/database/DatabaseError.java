// Stand-in for the realtime database client's error (this replacement never fails a read).
package com.google.firebase.database;

public class DatabaseError {
}
