// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), written from this app's calls.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Groups items under the upper-case first letter of their index text, which is the item's
 * toString(); a Chinese first character counts by its pinyin, anything else not A-Z goes under
 * "#" (last). Each group gets a title row. Subclasses create and bind title and content rows;
 * IndexableLayout shows the adapter.
 */
public abstract class IndexableAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Compare mode: sort by first letter only; items keep their order within a letter. */
    public static final int MODE_FAST = 0;
    /** Compare mode: sort by the pinyin of the whole index text. */
    public static final int MODE_ALL_LETTERS = 1;

    public interface OnItemContentClickListener<T> {
        /** originalPosition indexes the list given to setDatas; currentPosition is the row. */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    private static final String OTHER = "#";

    private final List<Row<T>> mRows = new ArrayList<>();
    private List<T> mDatas = new ArrayList<>();
    private int mCompareMode = MODE_FAST;
    private OnItemContentClickListener<T> mContentClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        rebuild();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    void setCompareMode(int mode) {
        mCompareMode = mode;
        rebuild();
    }

    /** The letters that have a title row, in order. */
    List<String> getIndexTitles() {
        List<String> titles = new ArrayList<>();
        for (Row<T> row : mRows) if (row.title != null) titles.add(row.title);
        return titles;
    }

    /** Row of the title for letter, or -1. */
    int getPositionOfTitle(String letter) {
        for (int i = 0; i < mRows.size(); i++) if (letter.equals(mRows.get(i).title)) return i;
        return -1;
    }

    private void rebuild() {
        List<Row<T>> contents = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            T item = mDatas.get(i);
            String field = String.valueOf(item);
            String key = mCompareMode == MODE_ALL_LETTERS ? pinyinOf(field) : "";
            contents.add(new Row<T>(null, item, i, letterOf(field), key));
        }
        Collections.sort(contents, new Comparator<Row<T>>() {
            @Override
            public int compare(Row<T> a, Row<T> b) {
                if (!a.letter.equals(b.letter)) {
                    if (OTHER.equals(a.letter)) return 1;
                    if (OTHER.equals(b.letter)) return -1;
                    return a.letter.compareTo(b.letter);
                }
                return a.sortKey.compareTo(b.sortKey);
            }
        });
        mRows.clear();
        String current = null;
        for (Row<T> row : contents) {
            if (!row.letter.equals(current)) {
                current = row.letter;
                mRows.add(new Row<T>(current, null, -1, current, ""));
            }
            mRows.add(row);
        }
        notifyDataSetChanged();
    }

    private static String letterOf(String text) {
        String s = text == null ? "" : text.trim();
        if (s.isEmpty()) return OTHER;
        char c = s.charAt(0);
        if (c >= 128) {
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyin == null || pinyin.length == 0 || pinyin[0].isEmpty()) return OTHER;
            c = pinyin[0].charAt(0);
        }
        c = Character.toUpperCase(c);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : OTHER;
    }

    /** The text with each Chinese character replaced by its pinyin (no tone), lower case. */
    private static String pinyinOf(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : String.valueOf(text).toCharArray()) {
            String[] pinyin = c >= 128 ? PinyinHelper.toHanyuPinyinStringArray(c) : null;
            if (pinyin != null && pinyin.length > 0) {
                sb.append(pinyin[0].replaceAll("[^a-zA-Z]", ""));
            } else {
                sb.append(c);
            }
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position).title != null ? TYPE_TITLE : TYPE_CONTENT;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return onCreateTitleViewHolder(parent);
        }
        final RecyclerView.ViewHolder holder = onCreateContentViewHolder(parent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mContentClickListener != null && position != RecyclerView.NO_POSITION) {
                    Row<T> row = mRows.get(position);
                    mContentClickListener.onItemClick(v, row.originalPosition, position, row.data);
                }
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Row<T> row = mRows.get(position);
        if (row.title != null) {
            onBindTitleViewHolder(holder, row.title);
        } else {
            onBindContentViewHolder(holder, row.data);
        }
    }

    /** A title row (title set) or a content row (data set). */
    private static class Row<T> {
        final String title;
        final T data;
        final int originalPosition;
        final String letter;
        final String sortKey;

        Row(String title, T data, int originalPosition, String letter, String sortKey) {
            this.title = title;
            this.data = data;
            this.originalPosition = originalPosition;
            this.letter = letter;
            this.sortKey = sortKey;
        }
    }
}
