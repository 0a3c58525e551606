/*
 * RecyclerView adapter with two modes picked by constructor: given a word list it shows word rows,
 * and given only a context it leaves data_list null and shows one toggle button per theme style.
 * Every method and the ViewHolder test data_list == null to choose the mode. A word row click goes
 * through MainActivity's interstitial step and then opens DetailActivity with that Word. Checking
 * a theme button stores its style id in MainActivity.preferences under the theme_pref key and
 * recreates the hosting activity. In word mode it also gives the fast scroller each row's first
 * letter.
 */
package com.ixretec.diniterimler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.l4digital.fastscroll.FastScroller;

import java.util.ArrayList;
import java.util.Objects;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> implements FastScroller.SectionIndexer {
    /**
     * Rows in word mode; null selects theme mode. WordListFragment clears and replaces this list
     * directly.
     */
    ArrayList<Word> data_list;
    /**
     * Twelve theme styles in display order; set only by the theme constructor, so null in word
     * mode.
     */
    private int[] theme_array;
    private final Context context;
    /**
     * The toggle currently checked; unchecked when another is picked so at most one shows as
     * checked.
     */
    ToggleButton selected_theme;

    public RecyclerAdapter(Context context, ArrayList<Word> data_list) {
        this.context = context;
        this.data_list = data_list;
    }

    public RecyclerAdapter(Context context) {
        this.context = context;
        theme_array = new int[]{R.style.AppTheme, R.style.GreenTheme, R.style.RedTheme, R.style.PurpleTheme,
                R.style.TealTheme, R.style.GreenBlueTheme, R.style.BlueGrayTheme, R.style.PinkTheme,
                R.style.DarkBlueTheme, R.style.DarkYellowTheme, R.style.BrownTheme, R.style.DarkRedTheme};
    }

    @NonNull
    @Override
    public RecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate((data_list == null) ? R.layout.theme_chooser : R.layout.word_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (data_list == null) {
            // Matches the saved theme, defaulting to AppTheme, so the first button is checked when
            // nothing is stored.
            if (theme_array[position] == MainActivity.preferences.getInt(context.getString(R.string.theme_pref), R.style.AppTheme)){
                holder.color_btn.setChecked(true);
                selected_theme = holder.color_btn;
            }
            // Reads the theme's colorAccent; white is the fallback if the style lacks it.
            TypedArray ta = context.obtainStyledAttributes(theme_array[position],
                    new int[] {androidx.appcompat.R.attr.colorAccent});
            // mutate gives this row its own drawable state, so the color filter does not tint
            // other drawables loaded from the same resource.
            Drawable drawable = Objects.requireNonNull(ResourcesCompat.getDrawable(context.getResources(), R.drawable.color_state, null)).mutate();
            int color = ta.getColor(0, Color.WHITE);
            ta.recycle();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            Drawable check_box = getDrawable(color, drawable);
            holder.color_btn.setBackgroundDrawable(check_box);
        }else {
            Word word = data_list.get(position);
            holder.title.setText(word.getWord());
            ((View) holder.title.getParent()).setOnClickListener(v -> {
                ((MainActivity) context).showInterstitialAdAndProceed(() ->
                        {
                            context.startActivity(new Intent(context, DetailActivity.class)
                                    .putExtra(DetailActivity.EXTRA_DETAILS, word));
                        });
            });
        }
    }

    @Override
    public int getItemCount() {
        // Theme mode always has one row per style, 12 here.
        if (data_list == null)
            return theme_array.length;
        return data_list.size();
    }

    @Override
    public CharSequence getSectionText(int position) {
        // Takes the first character, for example "Abdest" gives "A"; each word must be non-empty
        // and this works only in word mode.
        return data_list.get(position).getWord().substring(0, 1);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ToggleButton color_btn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Mode is read at construction, matching the layout onCreateViewHolder inflated for
            // this holder.
            if (data_list != null) {
                title = itemView.findViewById(R.id.list_title);
            } else {
                // The theme_chooser layout's root is the ToggleButton itself.
                color_btn = (ToggleButton) itemView;
                color_btn.setOnClickListener(view -> {
                    // Only a change to checked acts; clicking the checked button unchecks it and
                    // saves nothing.
                    if (color_btn.isChecked()) {
                        if (selected_theme != null){
                            selected_theme.setChecked(false);
                        }
                        selected_theme = color_btn;
                        // getAdapterPosition maps the click back to its style; context must be an
                        // Activity for recreate.
                        MainActivity.preferences.edit()
                                .putInt(context.getString(R.string.theme_pref),theme_array[getAdapterPosition()]).apply();
                        ((Activity) context).recreate();
                    }
                });
            }
        }
    }

    /**
     * Builds a state list: checked shows the tinted shape with the check icon layered on top, any
     * other state shows the shape alone. The empty state set matches everything, so it must be
     * added last or the checked layer would never be chosen.
     */
    Drawable getDrawable(int color, Drawable drawable){
        Drawable ic_check_black_24dp = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_check_black_24dp, null);
        StateListDrawable state_list = new StateListDrawable();
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable, ic_check_black_24dp});
        state_list.addState(new int[] {android.R.attr.state_checked}, layerDrawable);
        state_list.addState(new int[] {}, drawable);
        return state_list;
    }
}
