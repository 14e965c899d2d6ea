/*
 * Feeds a RecyclerView with timeline event rows: setEvents copies a list of EventBean into the
 * adapter, and each bound row shows a title chosen by event id, the reformatted creation time, a
 * duration text and a thumbnail fetched through GlideImageManager. setDeviceInfo supplies the
 * device id and storage type that choose which thumbnail request is made. The TimeLineView passed
 * along with the events turns a creation time into the image name used for the record request. A
 * tap either toggles the row's checkbox and the bean's select flag in download mode, or marks the
 * row as selected and highlights it, and then passes the bean to the OnItemClickListener.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {

    /**
     * Adapter-owned backing list; setEvents and clear change its contents in place, and the
     * reference itself is never replaced.
     */
    private List<EventBean> events = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private Context context;
    /**
     * Index of the highlighted row; the start value -1 matches no position, so no row is
     * highlighted until a non-download tap or setSelectedPosition sets it.
     */
    private int selectedPosition = -1;

    /**
     * When true, rows are bound without issuing any thumbnail request.
     */
    protected boolean imageLoadDisabled = false;

    /**
     * While true, rows show a checkbox and taps toggle selection instead of moving the highlight.
     */
    private boolean downloadMode = false;

    /**
     * Set by setDeviceInfo; until then deviceId is null and storageType is 0, which takes the
     * record-image path in loadEventImage.
     */
    private String deviceId;
    private int storageType;

    /**
     * Supplied with each list in setEvents and used to map a creation time to an image name.
     */
    private TimeLineView timeLineView;

    public EventAdapter(Context context) {
        this.context = context;
    }

    /**
     * Installed anew on every bind. The position is read from getLayoutPosition when the tap
     * happens rather than captured at bind time, so the bean looked up matches the row as it is
     * currently laid out.
     */
    private void bindClickListener(final EventViewHolder holder) {
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                EventBean eventBean = events.get(position);
                ZJLog.d("skdlfjskdjfk","eventBean:"+eventBean+"   isDownload:"+downloadMode+"  position:"+position);
                if (downloadMode) {
                    // The bean is set to the opposite of the box's current state before the box
                    // itself is flipped, so both end up holding the same new value.
                    eventBean.setSelect(!holder.selectBox.isChecked());
                    holder.selectBox.setChecked(!holder.selectBox.isChecked());
                    itemClickListener.onItemClick(holder.rootView,events.get(position));
                    // Download-mode taps stop here, leaving selectedPosition and the highlight
                    // unchanged.
                    return;
                }
                // Outside download mode nothing happens, not even the highlight, unless a listener
                // is set.
                if (itemClickListener != null) {
                    setSelectedPosition(position);
                    itemClickListener.onItemClick(holder.rootView, events.get(position));
                }
            }
        });
    }

    /**
     * Splits a seconds count into hours, minutes within the hour and seconds within the minute.
     * For example, 3725 gives hour 1, min 62, minute 62-60=2 and sec 3725-3720=5, and uses the
     * h/m/s string; 125 gives 0, 2, 5 and the m/s string; 45 gives seconds only.
     */
    private void setDurationText(EventViewHolder holder, int duration) {
        int hour = duration / 3600;
        int min = duration / 60;
        int minute = min - hour * 60;
        int sec = duration - min * 60;
        if (hour != 0) {
            holder.durationView.setText(String.format(Locale.US, context.getString(R.string.sdk_duration_hms),
                    hour, minute, sec));
        } else {
            if (minute == 0) {
                holder.durationView.setText(String.format(Locale.US, context.getString(R.string.sdk_duration_s),
                        sec));
            } else {
                holder.durationView.setText(String.format(Locale.US, context.getString(R.string.sdk_duration_ms),
                        minute, sec));
            }
        }
    }

    /**
     * Cloud storage asks for the image by the raw creation time, and every other storage type by
     * the name TimeLineView derives from it; both show the placeholder drawable until the image
     * arrives.
     */
    private void loadEventImage(EventBean bean, EventViewHolder holder) {
        if (imageLoadDisabled) {
            return;
        }

        String time = bean.getCreateTime();
        String timeline = timeLineView.getImageNameByTime(time, false);

        // 1003: cloud storage, image is requested by create time
        if (storageType == 1003) {
            GlideImageManager.getInstance().requestCloudEventImage(context,
                    deviceId, time, holder.thumbnailView, R.drawable.sdk_event_thumbnail_placeholder);
            return;
        }
        GlideImageManager.getInstance().requestRecordEventImage(context, deviceId, timeline,
                holder.thumbnailView, R.drawable.sdk_event_thumbnail_placeholder);
    }

    /**
     * Empties the list and redraws; selectedPosition is left as it was.
     */
    public void clear() {
        try {
            events.clear();
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isDownloadMode() {
        return downloadMode;
    }

    /**
     * Returns the adapter's own list, not a copy, as a raw List.
     */
    public List getEvents() {
        return events;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        if (events == null) {
            return 0;
        }

        return events.size();
    }

    public void bindEventViewHolder(EventViewHolder holder, int position) {
        bindClickListener(holder);
        EventBean eventBean = events.get(position);
        // Outside download mode each bound bean's select flag is reset to false and the checkbox
        // is left unchecked; in download mode the box mirrors the bean.
        holder.selectBox.setVisibility(downloadMode ? View.VISIBLE : View.GONE);
        if (!downloadMode) {
            eventBean.setSelect(false);
        }
        holder.selectBox.setChecked(downloadMode ? eventBean.isSelect() : downloadMode);
        // title text depends on the event id
        if (eventBean.getEventId() == 200002) {
            holder.titleView.setText(R.string.sdk_event_bird);
        } else if (eventBean.getEventId() == 200003) {
            holder.titleView.setText(R.string.sdk_event_squirrel);
        } else if (eventBean.getEventId() == 100001) {
            holder.titleView.setText(R.string.sdk_event_person);
        } else if (eventBean.getEventId() == 100002) {
            holder.titleView.setText(R.string.sdk_event_face);
        } else if (eventBean.getEventId() == 100100) {
            holder.titleView.setText(R.string.sdk_event_doorbell);
        } else if (eventBean.getEventId() == 103700) {
            holder.titleView.setText(R.string.sdk_event_call);
        } else if (eventBean.getEventId() == 108300) {
            holder.titleView.setText(R.string.sdk_event_vehicle);
        } else if (eventBean.getEventId() == 102900) {
            holder.titleView.setText(R.string.sdk_event_pet);
        } else if (eventBean.getEventId() == 100400) {
            holder.titleView.setText(R.string.sdk_event_sound);
        } else {
            // Ids not listed above fall back to the generic other-event title.
            holder.titleView.setText(R.string.sdk_event_other);
        }
        // Input and output patterns are the same, so this re-renders the creation time through
        // ZJUtil without changing its layout.
        String time = ZJUtil.dateDisplayString2dateString(eventBean.getCreateTime(),
                "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
        holder.timeView.setText(time);

        setDurationText(holder, eventBean.getDuration());
        loadEventImage(eventBean, holder);

        // The background is set on both branches because rows are recycled, and a view that was
        // highlighted may be rebound to another position.
        if (position == selectedPosition) {
            holder.rootView.setBackgroundResource(R.color.sdk_event_item_selected_bg);
        } else {
            holder.rootView.setBackgroundResource(R.color.sdk_event_item_bg);
        }
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_list_item,
                parent, false);
        return new EventViewHolder(v);
    }

    public void onAttached(EventViewHolder holder) {
        // Calls the base RecyclerView.Adapter implementation; calling the override here would loop
        // back into onAttached.
        super.onViewAttachedToWindow(holder);
    }

    public void onDetached(EventViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing the Glide target when a row leaves the window cancels its pending thumbnail
        // load and releases the image it holds.
        Glide.with(context).clear(holder.thumbnailView);
    }

    public void onRecycled(EventViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Must be set before rows bind, since loadEventImage reads both values on every bind.
     */
    public void setDeviceInfo(String deviceId, int storageType) {
        this.deviceId = deviceId;
        this.storageType = storageType;
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        bindEventViewHolder(holder, position);
    }

    @Override
    public void onViewAttachedToWindow(EventViewHolder holder) {
        onAttached(holder);
    }

    @Override
    public void onViewDetachedFromWindow(EventViewHolder holder) {
        onDetached(holder);
    }

    @Override
    public void onViewRecycled(EventViewHolder holder) {
        onRecycled(holder);
    }

    /**
     * Turning download mode off clears every bean's select flag; either way all rows are redrawn,
     * so the checkboxes show or hide at once.
     */
    public void setDownloadMode(boolean isDownload) {
        this.downloadMode = isDownload;
        if (!isDownload) {
            for (EventBean bean : events) {
                bean.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    class EventViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView thumbnailView;
        TextView titleView;
        TextView timeView;
        TextView durationView;
        CheckBox selectBox;

        /**
         * All child views are found under R.id.itemView, which is the view that takes taps and the
         * highlight background.
         */
        public EventViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.itemView);
            thumbnailView = rootView.findViewById(R.id.eventIconIv);
            titleView = rootView.findViewById(R.id.eventTypeTv);
            timeView = rootView.findViewById(R.id.eventCreatetimeTv);
            durationView = rootView.findViewById(R.id.eventDurationTv);
            selectBox = rootView.findViewById(R.id.selectBox);
        }
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the caller's entries are copied
     * into the adapter's own list, so later edits to the caller's list are not seen.
     */
    public void setEvents(List<EventBean> events, TimeLineView timeLineView) {
        if (events == null) {
            return;
        }

        this.events.clear();
        this.events.addAll(events);
        this.timeLineView = timeLineView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setImageLoadDisabled(boolean imageLoadDisabled) {
        this.imageLoadDisabled = imageLoadDisabled;
    }

    /**
     * Redraws every row, so the old highlighted row loses its background as well as the new one
     * gaining it.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped row's root view and its bean.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, EventBean timeLine);
    }
}
