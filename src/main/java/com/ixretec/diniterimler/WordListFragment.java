/*
 * Lists words from MainActivity.dbManager by type: history, favourites or, for TYPE_NONE, all
 * words. onCreateView fills a word-mode RecyclerAdapter from populateList and wires a
 * scroll-to-top button. For history and favourites it shows a clear button when rows exist, or a
 * no-data message otherwise. Clearing asks for confirmation, then empties both the table and the
 * adapter's list. Favourites are reloaded on each onStart, and type has to be set before the view
 * is created.
 */
package com.ixretec.diniterimler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class WordListFragment extends Fragment {
    static final int TYPE_NONE = 0, TYPE_HISTORY = 1, TYPE_FAV = 2, TYPE_SETTINGS = 3;
    RecyclerAdapter adapter;
    RecyclerView word_view;
    LinearLayoutManager manager;
    FloatingActionButton scrollToTop;
    int type;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@NonNull ViewGroup container,Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_word_list, container, false);
        scrollToTop = view.findViewById(R.id.scrollToTop);
        scrollToTop.setOnClickListener(v -> {
            manager.scrollToPosition(0);
        });
        word_view = view.findViewById(R.id.word_list);
        // The layout manager comes from the layout resource, and the cast requires it to be
        // linear.
        manager = (LinearLayoutManager) word_view.getLayoutManager();
        adapter = new RecyclerAdapter(getContext(), populateList());
        word_view.setAdapter(adapter);
        FloatingActionButton clear_btn = view.findViewById(R.id.clear_btn);
        // The all-words list never gets the clear button or the no-data message.
        if (type != TYPE_NONE) {
            if (adapter.getItemCount() > 0) {
                clear_btn.setVisibility(View.VISIBLE);
                clear_btn.setOnClickListener(this::clearData);
            } else {
                TextView noData = view.findViewById(R.id.no_data);
                noData.setText(R.string.no_data_found);
                noData.setVisibility(View.VISIBLE);
            }}
        return view;
    }

    private void clearData(@NonNull View view) {
        // Example: for history the title becomes the clear text, a space, then the
        // settings_history text.
        String msg = " " + getString(type == TYPE_HISTORY ? R.string.settings_history : R.string.favourite);
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.clear) + msg)
                .setPositiveButton(R.string.clear, (dialog, which) -> {
                    // true clears history and false favourites, matching the argument to getWords.
                    MainActivity.dbManager.clearTable(type == TYPE_HISTORY);
                    // The in-memory list is emptied too so the view updates without a new query;
                    // view is the clear button, which is then hidden.
                    adapter.data_list.clear();
                    adapter.notifyDataSetChanged();
                    view.setVisibility(View.GONE);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.cancel();
                })
                .show();
    }

    private void toggleScroller() {
        scrollToTop.setVisibility(View.GONE);
    }

    /**
     * getWords(true) gives history, getWords(false) favourites, the no-argument form all words.
     */
    ArrayList<Word> populateList() {
        switch (type){
            case TYPE_HISTORY:
                return MainActivity.dbManager.getWords(true);
            case TYPE_FAV:
                return MainActivity.dbManager.getWords(false);
            case TYPE_NONE:
                return MainActivity.dbManager.getWords();
        }
        // Any other type returns null.
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (type == TYPE_FAV) {
            // The old list is cleared before being replaced with a fresh query result.
            adapter.data_list.clear();
            adapter.data_list = populateList();
            adapter.notifyDataSetChanged();
            // With no favourites the scroll button is hidden, and nothing here shows it again.
            if (adapter.data_list.size() == 0)
                toggleScroller();
        }
    }
}
