/*
 * Shows growth records in a RecyclerView using three row layouts: text only, text with a grid of
 * up to three photo thumbnails, and a short video. getItemViewType maps each record's news type
 * and media type to 1, 2 or 3. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder back by the same number. Every row then gets its shared text
 * from showWordData and sends row and delete clicks to one outer OnItemClickListener through
 * MyOnclickListener. The record list is used by reference: deleteItem edits it and refreshes,
 * while setList swaps it without refreshing. Video rows set up a GSY player on each bind, muted
 * except in full screen.
 */
package com.rd.buildeducation.ui.growthrecord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baseline.util.GlideUtil;
import com.rd.buildeducation.MyDroid;
import com.rd.buildeducation.R;
import com.rd.buildeducation.listener.OnItemClickListener;
import com.rd.buildeducation.model.ChildInfo;
import com.rd.buildeducation.model.GrouthRecordInfo;
import com.rd.buildeducation.model.UserInfo;
import com.rd.buildeducation.model.VideoInfo;
import com.rd.buildeducation.ui.view.listener.SampleListener;
import com.rd.buildeducation.util.DownLoadVideoUtil;
import com.rd.buildeducation.util.MaterialDialogUtil;
import com.rd.buildeducation.util.StringUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WordAndRecordAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * The caller's list is kept as given, so getItemCount, binding and deleteItem all read and
     * change that same list.
     */
    private List<GrouthRecordInfo> mList;
    private OnItemClickListener itemCliclkListener;
    /**
     * Shared by every MyOnclickListener, so the 300 ms debounce applies across all rows and both
     * buttons, not per row.
     */
    private long mClickTime = 0;

    public WordAndRecordAdapter(Context context, List<GrouthRecordInfo> list) {
        mContext = context;
        mList = list;

    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the adapter after swapping
     * lists.
     */
    public void setList(List<GrouthRecordInfo> list) {
        mList = list;
    }


    public void setItemCliclkListener(OnItemClickListener itemCliclkListener) {
        this.itemCliclkListener = itemCliclkListener;
    }

    /**
     * Removes every entry whose grouthID equals the given record's, so duplicates go too. It uses
     * iterator.remove to avoid a ConcurrentModificationException. A null argument leaves the list
     * unchanged but still refreshes the whole list.
     */
    public void deleteItem(GrouthRecordInfo mEvent) {
        if (mEvent != null) {
            Iterator<GrouthRecordInfo> iterator = mList.iterator();
            while (iterator.hasNext()) {
                GrouthRecordInfo recordInfo = iterator.next();
                String grouthID = recordInfo.getGrouthID();
                if (grouthID.equals(mEvent.getGrouthID())) {
                    iterator.remove();
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        MyViewHolder viewHolder = null;
        View view;
        // The type values must match getItemViewType: 1 is text, 2 is photos, 3 is video, and any
        // other value falls back to the text layout and holder.
        switch (type) {
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.word_record_item, viewGroup,
                        false);
                viewHolder = new GrowthRecordViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.word_record_photo_item,
                        viewGroup, false);
                viewHolder = new GrowthRecordPhotoViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.word_record_video_item,
                        viewGroup, false);
                viewHolder = new GrowthRecordVideoViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.word_record_item, viewGroup,
                        false);
                viewHolder = new GrowthRecordViewHolder(view);
                break;

        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The whole bind is wrapped in one try, so an exception part way through leaves the row
        // partly filled and is only printed.
        try {
            GrouthRecordInfo info = mList.get(position);
            String recordAge = info.getRecordAge();
            String grouthName = info.getGrouthName();
            String grouthTime = info.getGrouthTime();
            String grouthDetailContent = info.getGrouthDetailContent();
            UserInfo recoder = info.getPublishUser();
            // The recorder, when present, replaces the publishing user as the person shown in the
            // title and the "recorded" line.
            if (info.getRecorder() != null) {
                recoder = info.getRecorder();
            }
            String childName = "";
            // The app's current school child supplies a name prefix for the age: the nickname if
            // it is non-empty, otherwise the real name, and an empty string when no child is set.
            if (MyDroid.getsInstance().getCurrentSchoolChildInfo() != null) {
                ChildInfo childInfo = MyDroid.getsInstance().getCurrentSchoolChildInfo();
                if (!TextUtils.isEmpty(childInfo.getChildNickName())) {
                    childName = StringUtils.toString(childInfo.getChildNickName());
                } else {
                    childName = StringUtils.toString(childInfo.getChildName());
                }
            }
            List<String> grouthImgList = info.getGrouthImgList();
            // Recomputed from the position, so it agrees with the holder type that
            // onCreateViewHolder built for this row.
            int viewType = getItemViewType(position);
            switch (viewType) {
                case 1:
                    GrowthRecordViewHolder one = (GrowthRecordViewHolder) viewHolder;
                    showWordData(childName, recordAge, grouthName, grouthTime, grouthDetailContent,
                            recoder, one);
                    setOnclikListener(position, info, one);
                    break;
                case 2:
                    // newList keeps only the first three thumbnail URLs for display. This local
                    // mList hides the field and collects every source image for the preview, so
                    // five thumbnails show three cells while the preview still pages through all
                    // five sources.
                    List<String> newList = new ArrayList<>();
                    List<String> mList = new ArrayList<>();
                    if (grouthImgList != null && grouthImgList.size() > 0) {
                        newList.clear();
                        for (int i = 0; i < grouthImgList.size(); i++) {
                            if (i < 3) {
                                newList.add(grouthImgList.get(i));
                            }
                        }
                    }
                    if (info.getGrouthSourceImgList() != null &&
                            info.getGrouthSourceImgList().size() > 0) {
                        mList.clear();
                        for (int i = 0; i < info.getGrouthSourceImgList().size(); i++) {
                            mList.add(info.getGrouthSourceImgList().get(i));
                        }
                    }
                    final GrowthRecordPhotoViewHolder two = (GrowthRecordPhotoViewHolder) viewHolder;
                    two.mRvPhoto.clearFocus();
                    showWordData(childName, recordAge, grouthName, grouthTime, grouthDetailContent,
                            recoder, two);
                    // A new three-column layout manager and a new inner adapter are created on
                    // every bind, so a recycled row never shows the previous record's photos.
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 3);
                    two.mRvPhoto.setLayoutManager(mGridLayoutManager);
                    WordRecordPhotoAdapter mAdpater = new WordRecordPhotoAdapter(mContext, newList,
                            R.layout.class_moments_photo_item);
                    mAdpater.setPicSource(mList);
                    two.mRvPhoto.setAdapter(mAdpater);
                    // Forwards the position inside the photo grid, not the row position, to the
                    // outer listener.
                    mAdpater.setItemCliclkListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (itemCliclkListener != null) {
                                itemCliclkListener.onItemClick(view, position);
                            }
                        }
                    });
                    setOnclikListener(position, info, two);
                    break;
                case 3:
                    // The video branch has its own try, so a failure here is printed without
                    // reaching the outer catch. The text fields and click listeners below are then
                    // skipped for this row.
                    try {
                        final GrowthRecordVideoViewHolder three = (GrowthRecordVideoViewHolder) viewHolder;
                        final VideoInfo video = info.getVideo();
                        if (video != null) {
                            String videoThumbnailImageUrl = video.getVideoThumbnailImageUrl();
                            String videoUrl = video.getVideoUrl();
                            // The thumbnail comes from the video's thumbnail URL when it has one,
                            // otherwise from a default rectangle image.
                            three.mIvPlay.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            if (!TextUtils.isEmpty(videoThumbnailImageUrl)) {
                                GlideUtil.loadNormalVideo(videoThumbnailImageUrl, three.mIvPlay);
                            } else {
                                three.mIvPlay.setImageResource(R.mipmap.image_default_rectangle);

                            }

                            // The holder reuses one thumbnail ImageView across binds.
                            // setThumbImageView adds it to the player, and Android throws if a
                            // view that still has a parent is added again, so it is detached
                            // first.
                            if (three.mIvPlay.getParent() != null) {
                                ((ViewGroup) three.mIvPlay.getParent()).removeView(three.mIvPlay);
                            }

                            // The holder's builder is set up again on every bind and applied to
                            // this row's player by build(). The play position and the shared tag
                            // let GSY's manager tell which row is playing, and setCacheWithPlay
                            // caches the video while it plays.
                            three.gsyVideoOptionBuilder
                                    .setIsTouchWiget(false)
                                    .setThumbImageView(three.mIvPlay)
                                    .setUrl(video.getVideoUrl())
                                    .setCacheWithPlay(true)
                                    .setRotateViewAuto(true)
                                    .setLockLand(true)
                                    .setPlayTag("tag")
                                    .setShowFullAnimation(false)
                                    .setNeedLockFull(false)
                                    .setPlayPosition(position)
                                    .setVideoAllCallBack(new SampleListener() {
                                        @Override
                                        public void onPrepared(String url, Object... objects) {
                                            super.onPrepared(url, objects);

                                            //非全屏播放时静音
                                            if (!three.mIvVideo.isIfCurrentIsFullscreen()) {
                                                GSYVideoManager.instance().setNeedMute(true);
                                            }
                                        }

                                        @Override
                                        public void onQuitFullscreen(String url, Object... objects) {
                                            super.onQuitFullscreen(url, objects);
                                            GSYVideoManager.instance().setNeedMute(true);
                                        }

                                        @Override
                                        public void onEnterFullscreen(String url, Object... objects) {
                                            super.onEnterFullscreen(url, objects);
                                            GSYVideoManager.instance().setNeedMute(false);
                                        }

                                        @Override
                                        public void onAutoComplete(String url, Object... objects) {
                                            super.onAutoComplete(url, objects);
                                            // When a video ends, every player is released and
                                            // every row is bound again.
                                            GSYVideoManager.releaseAllVideos();
                                            notifyDataSetChanged();
                                        }
                                    }).build(three.mIvVideo);

                            // A long press asks whether to save the video and downloads it on
                            // confirm. It returns true, consuming the press, only when the video
                            // has a URL.
                            three.mIvPlay.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {

                                    if (!TextUtils.isEmpty(video.getVideoUrl())) {
                                        MaterialDialogUtil.getConfirmDialog(mContext,
                                                "是否保存视频？", v1 -> {
                                                    DownLoadVideoUtil.getInstance()
                                                            .startDownLoad(mContext,
                                                                    video.getVideoUrl());
                                                });

                                        return true;
                                    } else {
                                        return false;
                                    }

                                }
                            });


                            //隐藏标题和返回键
                            three.mIvVideo.getTitleTextView().setVisibility(View.GONE);
                            three.mIvVideo.getBackButton().setVisibility(View.GONE);
                            //设置全屏按键功能
                            three.mIvVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    resolveFullBtn(three.mIvVideo);
                                }
                            });

                        }
                        // Runs even when the record has no video, so the text still shows.
                        showWordData(childName, recordAge, grouthName, grouthTime, grouthDetailContent,
                                recoder, three);
                        setOnclikListener(position, info, three);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the row and its delete button get a new listener holding the current position.
     * MyOnclickListener tells the two apart by view id.
     */
    private void setOnclikListener(int position, GrouthRecordInfo info, MyViewHolder holder) {
        holder.mViewParentItem.setOnClickListener(new MyOnclickListener(position, holder, info));
        holder.mViewDelete.setOnClickListener(new MyOnclickListener(position, holder, info));
    }

    /**
     * Each field is cleared, then written only when its value is non-empty, so a recycled row
     * keeps no other record's text. All exceptions are printed and ignored.
     */
    private void showWordData(String childName, String recordAge, String grouthName,
                              String grouthTime, String grouthDetailContent, UserInfo recoder,
                              MyViewHolder holder) {
        try {
            holder.mTvAge.setText("");
            holder.mTvTitle.setText("");
            holder.mTvContent.setText("");
            holder.mTvRecordTime.setText("");
            holder.mTvRecordUser.setText("");
            if (!TextUtils.isEmpty(recordAge)) {
                // The age is shown after the child name prefix, for example name "Lily" and age
                // "3" give "Lily3".
                holder.mTvAge.setText(childName + recordAge);
            }
            if (!TextUtils.isEmpty(grouthName)) {
                holder.mTvTitle.setText(grouthName);
                // The recorder's relationship is added to the title only when the title itself is
                // non-empty, so "Outing" with relationship "Mom" becomes "Outing--Mom".
                if (recoder != null && !TextUtils.isEmpty(recoder.getChildRelationship())) {
                    holder.mTvTitle.append("--" + recoder.getChildRelationship());
                }
            }
            if (!TextUtils.isEmpty(grouthDetailContent)) {
                holder.mTvContent.setText(grouthDetailContent);
            }
            if (!TextUtils.isEmpty(grouthTime)) {
                // Keeps only the date part by parsing with the "yyyy-MM-dd HH:mm" pattern and
                // formatting with "yyyy-MM-dd".
                String time = StringUtils.getTime(grouthTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                holder.mTvRecordTime.setText(time);
            }
            if (recoder != null) {
                String userName = recoder.getUserName();
                String childRelationship = recoder.getChildRelationship();
                if (!TextUtils.isEmpty(childRelationship)) {
                    // When a relationship is set, role "1" with a non-empty user name shows name
                    // then relationship, and other cases show the relationship alone. Without a
                    // relationship, only a non-empty user name is shown; otherwise the field stays
                    // cleared.
                    if ("1".equals(recoder.getuRole()) && !TextUtils.isEmpty(userName)) {
                        holder.mTvRecordUser.setText(userName + childRelationship + "\u2000记录于\u2000");
                    } else {
                        holder.mTvRecordUser.setText(childRelationship + "\u2000记录于\u2000");
                    }
                } else {
                    if (!TextUtils.isEmpty(userName)) {
                        holder.mTvRecordUser.setText(userName + "\u2000记录于\u2000");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // News type "4" with media type "0" gives 2 (photos). News type "4" with any other media
        // type, including null, gives 3 (video). Every other news type, "8" included, gives 1
        // (text).
        GrouthRecordInfo info = mList.get(position);
        String newsType = info.getNewsType();
        String mediaType = info.getMediaType();
        if (String.valueOf(4).equals(newsType)) {
            if ("0".equals(mediaType)) {
                return 2;
            } else {
                return 3;
            }
        } else if (String.valueOf(8).equals(newsType)) {
            return 1;
        }

        return 1;

    }

    /**
     * Handles clicks on a row and its delete button using the position captured at bind time and
     * the click time shared across the adapter.
     */
    class MyOnclickListener implements View.OnClickListener {
        private MyViewHolder holder;
        private int mPosition;

        public MyOnclickListener(int position, MyViewHolder holder, GrouthRecordInfo info) {
            this.mPosition = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // A click less than 300 ms after the last accepted click is dropped. With an accepted
            // click at 1000 ms, a click at 1250 is ignored and one at 1300 is accepted, because
            // 300 is not below 300.
            if ((System.currentTimeMillis() - mClickTime) < 300) {
                return;
            } else {
                mClickTime = System.currentTimeMillis();
            }
            if (v == null) {
                return;
            }
            // Both ids send the same row position to the same listener, so the receiver must check
            // the view's id to tell an open from a delete.
            switch (v.getId()) {
                case R.id.rl_item:
                    if (itemCliclkListener != null) {
                        itemCliclkListener.onItemClick(v, mPosition);
                    }
                    break;
                case R.id.ll_delete:
                    if (itemCliclkListener != null) {
                        itemCliclkListener.onItemClick(v, mPosition);
                    }
                    break;

            }
        }
    }


    /**
     * Holds the views that showWordData and setOnclikListener use. Each of the three layouts must
     * contain these ids; otherwise a field is null and the resulting exception is caught by the
     * binding code.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        protected View mViewDelete;
        protected TextView mTvTitle;
        protected TextView mTvContent;
        protected TextView mTvAge;
        protected TextView mTvRecordUser;
        protected TextView mTvRecordTime;
        protected View mViewParentItem;

        public MyViewHolder(View itemView) {
            super(itemView);

            mViewDelete = itemView.findViewById(R.id.ll_delete);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvAge = itemView.findViewById(R.id.tv_record_age);
            mTvRecordUser = itemView.findViewById(R.id.tv_record_user);
            mTvRecordTime = itemView.findViewById(R.id.tv_record_time);
            mViewParentItem = itemView.findViewById(R.id.rl_item);

        }

    }

    /**
     * 文字
     */
    class GrowthRecordViewHolder extends MyViewHolder {


        /**
         * Hides the base field of the same name, but both look up tv_content, so showWordData,
         * which reads the base field, still writes to the same view.
         */
        public TextView mTvContent;

        public GrowthRecordViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.tv_content);

        }


    }

    /**
     * 文字和图片
     */
    class GrowthRecordPhotoViewHolder extends MyViewHolder {
        private RecyclerView mRvPhoto;

        public GrowthRecordPhotoViewHolder(View itemView) {
            super(itemView);
            mRvPhoto = itemView.findViewById(R.id.rv_photo);
        }
    }

    /**
     * 短视频
     */
    class GrowthRecordVideoViewHolder extends MyViewHolder {
        private StandardGSYVideoPlayer mIvVideo;
        /**
         * Built in code rather than taken from the layout. It becomes the player's thumbnail on
         * each bind, which is why it must be detached first.
         */
        private ImageView mIvPlay = new ImageView(mContext);
        /**
         * One builder per holder, configured again on every bind before build() applies it to
         * mIvVideo.
         */
        private GSYVideoOptionBuilder gsyVideoOptionBuilder;


        public GrowthRecordVideoViewHolder(View itemView) {
            super(itemView);
            mIvVideo = itemView.findViewById(R.id.video_item_player);
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

        }
    }

    /**
     * Called from the replaced full-screen button, and entering full screen here is what lets the
     * bound callback turn sound on.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer mIvVideo) {
        //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
        mIvVideo.startWindowFullscreen(mContext, false, true);
    }
}
