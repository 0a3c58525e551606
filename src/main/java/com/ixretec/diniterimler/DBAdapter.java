package com.ixretec.diniterimler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens the app's database. On first use it is created by running the statements of
 * assets/dictionary.sql: the tables DBManager names and the dictionary's words.
 */
public class DBAdapter extends SQLiteOpenHelper {

    private static final String DB_NAME = "dictionary.db";
    private static final String DB_SCRIPT = "dictionary.sql";
    private final Context context;
    SQLiteDatabase db;

    public DBAdapter(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public void openDataBase() {
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Statements end with a semicolon at the end of a line.
        try (InputStream in = context.getAssets().open(DB_SCRIPT);
             Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n")) {
            while (statements.hasNext()) {
                String statement = statements.next().trim();
                if (!statement.isEmpty())
                    db.execSQL(statement);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + DB_SCRIPT, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
