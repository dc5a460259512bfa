package talvebex.studyzapp.com.studyzapp.adapters.teacher.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of sections: each header item (type TYPE_HEADER) is followed by the items of its
 * section, which are shown only while the header is expanded. Tapping a header expands or
 * collapses it. Subclasses create and bind the holders; this class keeps the full list, the part
 * of it on screen (visibleItems) and which headers are open. Items before the first header are
 * always shown.
 */
public abstract class TeacherExpandableRecyclerAdapter<T extends TeacherExpandableRecyclerAdapter.ListItem>
        extends RecyclerView.Adapter<TeacherExpandableRecyclerAdapter.ViewHolder> {

    protected static final int TYPE_HEADER = 1000;

    /**
     * Every header opens and closes on its own.
     */
    public static final int MODE_NORMAL = 0;
    /**
     * Opening a header closes the others.
     */
    public static final int MODE_ACCORDION = 1;

    /**
     * Degrees the header's arrow is turned while its section is open.
     */
    private static final float ARROW_OPEN_ROTATION = 45f;

    protected Context mContext;
    protected List<T> allItems = new ArrayList<>();
    protected List<T> visibleItems = new ArrayList<>();
    /**
     * Position in allItems of each visible item, in step with visibleItems.
     */
    private List<Integer> visibleIndexes = new ArrayList<>();
    /**
     * Positions in allItems of the headers that are open.
     */
    private Set<Integer> expandedHeaders = new HashSet<>();
    private int mode = MODE_NORMAL;

    public TeacherExpandableRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list; every header starts closed.
     */
    public void setItems(List<T> items) {
        allItems = items;
        expandedHeaders.clear();
        updateVisibleItems();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void expandAll() {
        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).ItemType == TYPE_HEADER) {
                expandedHeaders.add(i);
            }
        }
        updateVisibleItems();
    }

    protected View inflate(int resourceID, ViewGroup viewGroup) {
        return LayoutInflater.from(mContext).inflate(resourceID, viewGroup, false);
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return visibleItems.get(position).ItemType;
    }

    protected boolean isExpanded(int position) {
        return expandedHeaders.contains(visibleIndexes.get(position));
    }

    /**
     * Opens or closes the header at this visible position. In MODE_ACCORDION opening it closes
     * every other header first.
     */
    protected void toggleExpandedItems(int position) {
        int headerIndex = visibleIndexes.get(position);
        if (expandedHeaders.contains(headerIndex)) {
            expandedHeaders.remove(headerIndex);
        } else {
            if (mode == MODE_ACCORDION) {
                expandedHeaders.clear();
            }
            expandedHeaders.add(headerIndex);
        }
        updateVisibleItems();
    }

    private void updateVisibleItems() {
        visibleItems = new ArrayList<>();
        visibleIndexes = new ArrayList<>();
        boolean sectionOpen = true;
        for (int i = 0; i < allItems.size(); i++) {
            T item = allItems.get(i);
            if (item.ItemType == TYPE_HEADER) {
                sectionOpen = expandedHeaders.contains(i);
                visibleItems.add(item);
                visibleIndexes.add(i);
            } else if (sectionOpen) {
                visibleItems.add(item);
                visibleIndexes.add(i);
            }
        }
        notifyDataSetChanged();
    }

    public static class ListItem {
        public int ItemType;

        public ListItem(int itemType) {
            ItemType = itemType;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder of a header row: a tap anywhere on it toggles its section, and bind turns the arrow
     * to show whether the section is open.
     */
    public class HeaderViewHolder extends ViewHolder {
        ImageView arrow;

        public HeaderViewHolder(View view, ImageView arrow) {
            super(view);
            this.arrow = arrow;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        toggleExpandedItems(position);
                    }
                }
            });
        }

        public void bind(int position) {
            if (arrow != null) {
                arrow.setRotation(isExpanded(position) ? ARROW_OPEN_ROTATION : 0);
            }
        }
    }
}
