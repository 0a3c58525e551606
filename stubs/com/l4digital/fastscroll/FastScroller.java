// Stand-in for L4Digital's FastScroller (not served here): only the SectionIndexer interface that
// RecyclerAdapter implements.
package com.l4digital.fastscroll;

public class FastScroller {
    public interface SectionIndexer {
        CharSequence getSectionText(int position);
    }
}
