/*
 * Fragment whose view depends on isNewWord: true inflates the new-word form, false, the default,
 * inflates the settings layout and fills its colors list with a theme-chooser adapter. The flag
 * has to be set before the view is created.
 */
package com.ixretec.diniterimler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public class NewWordFragment extends Fragment{
    TextInputEditText word_input, meaning_input;
    /**
     * Read only in onCreateView, so changing it later has no effect on an existing view.
     */
    boolean isNewWord = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedInstanceState){
        View view;
        if (isNewWord){
            view = inflater.inflate(R.layout.fragment_new_word, container, false);
        }else{
            view = inflater.inflate(R.layout.layout_settings, container, false);
            setSettings(view);
        }
        return view;
    }

    void setSettings(View view){
        RecyclerView colors = view.findViewById(R.id.colors);
        // The context-only constructor puts the adapter in theme mode, so this list shows theme
        // buttons rather than words.
        RecyclerAdapter adapter = new RecyclerAdapter(getContext());
        colors.setAdapter(adapter);
    }
}
