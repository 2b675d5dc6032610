/*
 * Shows a grid or list of images in which every entry but the last is a numbered thumbnail with a
 * delete button, and the last entry is an add tile. getItemViewType picks the tile kind by
 * position, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it from the
 * shared list mlist. Delete and add taps are not handled here: they are posted on the default
 * EventBus as ImageToPadEvent objects. A tap on a thumbnail goes through onClick to the
 * OnItemClickListener, carrying the bean stored in the view's tag. The caller owns the list and
 * must refresh the adapter after delete or setMlist, since neither of them notifies it.
 */
package com.example.yinleme.zhuanzhuandashi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.bean.ImageToPdfBean;
import com.example.yinleme.zhuanzhuandashi.event.ImageToPadEvent;
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageToPdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Shared with the caller, not copied. Its last entry is always bound as the add tile, so that
     * entry is never shown as an image.
     */
    List<ImageToPdfBean> mlist;
    private OnItemClickListener mItemClickListener;
    private boolean isGuaduan = false;
    public static int TYPE_IMAGE = 0;
    public static int TYPE_ADD = 1;

    public ImageToPdfAdapter(Context context, List<ImageToPdfBean> list){
        mlist = list;
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Both tile kinds inflate the same layout. Only the image tile gets this adapter as its
        // click listener here; the add tile gets its listener in onBindViewHolder instead.
        if (viewType == TYPE_ADD) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_to_pdf, viewGroup, false);
            RecyclerView.ViewHolder holder = new ViewHolder2(view);
            return holder;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_to_pdf, viewGroup, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            ImageLoadUtils.loadImage(mlist.get(position).getUrl(),holder1.item_imagetopdf_image,R.drawable.image_default);
            // Two-digit, 1-based number: position 0 shows "01", position 8 shows "09" and position
            // 9 shows "10".
            holder1.item_imagetopdf_pos.setText(position + 1 > 9 ? "" + (position + 1) : "0" + (position + 1));
            holder1.item_imagetopdf_del.setVisibility(View.VISIBLE);
            holder1.item_imagetopdf_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured at bind time, so after a removal the rows
                    // must be rebound before this index matches the list again.
                    EventBus.getDefault().post(new ImageToPadEvent("del",position));
                }
            });
        } else if (holder instanceof ViewHolder2) {
            ViewHolder2 holder1 = (ViewHolder2) holder;
            ImageLoadUtils.loadImage(R.drawable.add_image,holder1.item_imagetopdf_image,R.drawable.image_default);
            holder1.item_imagetopdf_pos.setVisibility(View.GONE);
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 carries no index because the add tile stands for no image entry.
                    EventBus.getDefault().post(new ImageToPadEvent("add",-1));
                }
            });
        }

        // Set for both tile kinds; onClick reads it back to hand the bean to the listener.
        holder.itemView.setTag(mlist.get(position));
    }

    /**
     * Reached only from image tiles, whose views got this adapter as listener when they were
     * created. It does nothing until setItemClickListener has been called.
     */
    @Override
    public void onClick(View view) {
        if (mItemClickListener != null){
            mItemClickListener.onItemClick((ImageToPdfBean) view.getTag());
        }
    }

    public void setItemClickListener(OnItemClickListener listener){
        mItemClickListener = listener;
    }

    public void setGuaduan(boolean guaduan){
        isGuaduan = guaduan;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView item_imagetopdf_image,item_imagetopdf_del;
        TextView item_imagetopdf_pos;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_imagetopdf_image = itemView.findViewById(R.id.item_imagetopdf_image);
            item_imagetopdf_pos = itemView.findViewById(R.id.item_imagetopdf_pos);
            item_imagetopdf_del = itemView.findViewById(R.id.item_imagetopdf_del);
        }
    }
    public static class ViewHolder2 extends RecyclerView.ViewHolder {
        ImageView item_imagetopdf_image;
        TextView item_imagetopdf_pos;
        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            item_imagetopdf_image = itemView.findViewById(R.id.item_imagetopdf_image);
            item_imagetopdf_pos = itemView.findViewById(R.id.item_imagetopdf_pos);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(ImageToPdfBean data);
    }

    public void setMlist(List<ImageToPdfBean> list){
        mlist = list;
    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Only removes the entry from the list. The caller must notify the adapter so that the item
     * count and the bound indices catch up.
     */
    public void delete(int position) {
        mlist.remove(position);
    }

    /**
     * With n entries, positions 0 to n-2 are images and n-1 is the add tile. With a single entry,
     * only the add tile is shown.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < mlist.size() - 1)
            return TYPE_IMAGE;

        return TYPE_ADD;
    }
}
