/*
 * Plain serializable record of one dictionary entry: an id, the word, its meaning and a user-added
 * flag, set through setters and read through getters. Being Serializable is what lets it ride
 * inside an Intent extra.
 */
package com.ixretec.diniterimler;

import java.io.Serializable;

/**
 * One dictionary entry, passed to DetailActivity as the EXTRA_DETAILS extra.
 */
public class Word implements Serializable {
    private int id;
    private String word;
    private String meaning;
    private boolean userAdded;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setUserAdded(boolean userAdded) {
        this.userAdded = userAdded;
    }
}
