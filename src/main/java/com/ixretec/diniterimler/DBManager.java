package com.ixretec.diniterimler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Handles the querying and updating of word data
 * Overall Interface to the database
 * @see DBAdapter
 */
public class DBManager {

    /**
     * Opened once in the constructor and never closed here; every query below goes through its db
     * field.
     */
    private final DBAdapter adapter;

    /**
     * Row cap for the list queries, sent to SQLite as the limit "0,5000": skip 0 rows, return at
     * most 5000. Search results are not capped.
     */
    static int LIMIT = 5000;
    //defining the table columns here

    static final String TABLE_DICTONARY = "tblDictionary";
    /**
     * The favourites table keys its rows by this same column name, while history uses COL_WORD_ID.
     */
    static final String COL_ID = "Id";
    static final String COL_WORD = "Word";
    static final String COL_MEANING = "Meaning";
    static final String COL_IS_USER = "is_user_added";

    static final String TABLE_FAVS = "tblFav";

    static final String TABLE_HISTORY = "tblHistory";
    /**
     * History rows point at the dictionary through word_id; the row's own Id only sets the order,
     * newest first.
     */
    private static final String COL_WORD_ID = "word_id";

    /**
     * Constructor: Initializes the database object
     * The database is opened here
     * @param context The context calling the method
     */
    public DBManager(Context context) {
        adapter = new DBAdapter(context);
        adapter.openDataBase();
    }

    /**
     * Gets All the words from the dictionary
     * @return A list of the words
     */
    ArrayList<Word> getWords() {
        Cursor cursor = adapter.db.query(TABLE_DICTONARY, null, null, null,
                null, null, null, "0," + LIMIT);
        return listFromCursor(cursor);
    }

    /**
     * Creates a list of words from a cursor
     * @param cursor the cursor from a query
     * @return A list of words
     */
    ArrayList<Word> listFromCursor(Cursor cursor) {
        ArrayList<Word> words = new ArrayList<>();
        // moveToNext starts before the first row, so an empty cursor yields an empty list.
        while (cursor.moveToNext()) {
            Word word = new Word();
            word.setId(cursor.getInt(cursor.getColumnIndex(COL_ID)));
            word.setWord(cursor.getString(cursor.getColumnIndex(COL_WORD)));
            word.setMeaning(cursor.getString(cursor.getColumnIndex(COL_MEANING)));
            // Only a stored value of exactly 1 counts as user-added; any other number reads as
            // false.
            word.setUserAdded(cursor.getInt(cursor.getColumnIndex(COL_IS_USER)) == 1);
            words.add(word);
        }
        // The cursor passed in is closed here, so callers must not read it afterwards.
        cursor.close();
        return words;
    }

    /**
     * A tricky little method to get History/Favourite based on passed parameter
     * @param isHistory boolean param indicating whether to bring History or Favourites
     * @return A list of history or favourites, depending on the passed param
     */
    ArrayList<Word> getWords(boolean isHistory) {

        String table;
        String orderBy = null;
        String id;

        if (isHistory) {
            table = TABLE_HISTORY;
            // Highest Id first gives the most recently opened words first. Each open inserts a new
            // row, so a word opened twice is listed twice.
            orderBy = COL_ID + " desc";
            id = COL_WORD_ID;
        } else {
            table = TABLE_FAVS;
            id = COL_ID;
        }

        Cursor cursor = adapter.db.query(table, null, null, null,
                null, null, orderBy, "0," + LIMIT);
        ArrayList<Word> words = new ArrayList<>();

        while (cursor.moveToNext()) {
            // Each row costs one more query. removeWord clears both lists before the dictionary
            // row, so the ids here normally resolve; one that does not adds a null entry.
            words.add(getWordById(cursor.getInt(cursor.getColumnIndex(id))));
        }
        cursor.close();
        return words;
    }

    /**
     * Gets the Search result, either from the Word itself (first tab) or the Meaning (second tab)
     * @param keyword The string to query the DB with
     * @return The ArrayList<Word> of the words in the DB that matches the @params passed
     */
    ArrayList<Word> getSearchResult(String keyword) {

        //finding which tab is the user searching in
        String where = MainActivity.isSecond ? COL_MEANING : "lower(" + COL_WORD + ")";

        //creating the Where clause
        Cursor cursor = adapter.db.query(TABLE_DICTONARY, null, where + " like ?",
                new String[]{keyword + "%"}, null, null, null, null);
        // The keyword is a prefix: "ab" becomes "ab%", and any % or _ typed by the user acts as a
        // wildcard. MainActivity.isSecond picks the column, so the caller must set it first.
        return listFromCursor(cursor);
    }

    /**
     * Gets Word from the DB
     * @param id The ID of the word
     * @return The word, returned as a Word object
     * see {@link Word}
     */
    Word getWordById(int id) {
        // Returns null when no row has this id; only the first matching row is read.
        Cursor cursor = adapter.db.query(TABLE_DICTONARY, null, COL_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null);
        Word word = null;
        if (cursor.moveToNext()) {
            word = new Word();
            word.setId(cursor.getInt(cursor.getColumnIndex(COL_ID)));
            word.setWord(cursor.getString(cursor.getColumnIndex(COL_WORD)));
            word.setMeaning(cursor.getString(cursor.getColumnIndex(COL_MEANING)));
            word.setUserAdded(cursor.getInt(cursor.getColumnIndex(COL_IS_USER)) == 1);
        }
        cursor.close();
        return word;
    }

    /**
     * Removes the word from the DB Tables
     * @param id the ID of the Word to be removed
     */
    void removeWord(int id) {
        // The history and favourite rows go first, so neither list is left pointing at a deleted
        // word.
        removeFrom(id, true);
        removeFrom(id, false);
        adapter.db.delete(TABLE_DICTONARY, COL_ID + "=?", new String[]{String.valueOf(id)});
    }

    /**
     * Adds the word to the History or Favourite list of the user
     * Uses the {@link #manageHistoryFavs(boolean, boolean, int)} to add the word
     * @param id The id of the word to be added
     * @param history Boolean to add to History or Favourite table
     */
    void addTo(int id, boolean history) {
        manageHistoryFavs(history, true, id);
    }

    /**
     * Removes the word from the History or Favourite list of the user
     * Uses the {@link #manageHistoryFavs(boolean, boolean, int)} to remove the word
     * @param id The id of the word to be removed
     * @param history Boolean to remove from History or Favourite table
     */
    void removeFrom(int id, boolean history) {
        manageHistoryFavs(history, false, id);
    }

    /**
     * Method to actually add/remove the 'word' based on the passed param
     * @param isHistory Boolean to differentiate History/Favourite tables
     * @param isAdd Boolean to indicate whether the word is to be added or removed to the table
     * @param id The id of the word to be added or removed
     */
    private void manageHistoryFavs(boolean isHistory, boolean isAdd, int id) {

        // Favourites store the word under Id, history under word_id; add and delete must use the
        // same column.
        String table;
        String whereColumn;
        if (!isHistory) {
            table = TABLE_FAVS;
            whereColumn = COL_ID;

        } else {
            table = TABLE_HISTORY;
            whereColumn = COL_WORD_ID;
        }

        //if the word is to be added to the table
        if (isAdd) {
            ContentValues contentValues = new ContentValues();
            // Inserted without checking for an existing row; the delete below removes every row
            // with this id.
            contentValues.put(whereColumn, id);
            //add the id of the word to the table
            adapter.db.insert(table, null, contentValues);

        } else {
            //remove the id of the word in the specified table
            adapter.db.delete(table, whereColumn + "=?", new String[]{String.valueOf(id)});
        }
    }

    /**
     * Method which checks whether the word is in the Favourite table and returns boolean based on that
     * @param id The id of the word to be checked
     * @return A boolean based on whether the word is in the Favourite table or not
     */
    boolean checkFav(int id) {
        Cursor cursor = adapter.db.query(TABLE_FAVS, null, COL_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null);
        // True when at least one favourite row has this id.
        boolean isFav = cursor.moveToNext();
        cursor.close();
        return isFav;
    }

    /**
     * Clears the history or favourites (consolidated as same) table
     * @param isHistory the argument which decides which table will be cleared
     */
    void clearTable(boolean isHistory) {
        String table = isHistory ? TABLE_HISTORY : TABLE_FAVS;
        // A null where clause deletes every row of the chosen table.
        adapter.db.delete(table, null, null);
    }

}
