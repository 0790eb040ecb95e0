// Stand-in for the realtime database client's error (this replacement never fails a read).
package com.google.firebase.database;

import c.d.d.l.b_2;

public class DatabaseError extends b_2 {
}
