package london.secondscreen.ui.posts;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import london.secondscreen.R;
import london.secondscreen.databinding.AdsListRowBinding;
import london.secondscreen.databinding.CommentListRowBinding;
import london.secondscreen.databinding.LoadingMoreBinding;
import london.secondscreen.databinding.PostDetailListRowBinding;
import london.secondscreen.databinding.PostsListRowBinding;
import london.secondscreen.model.AdItem;
import london.secondscreen.model.Comment;
import london.secondscreen.model.Post;
import london.secondscreen.utils.LinkTouchMovementMethod;

/**
 * Rows of a feed or of a post's page, from top to bottom: an optional post in full
 * (post_detail_list_row), the items (a Post as posts_list_row, a Comment as comment_list_row) with
 * an ad after every AD_INTERVAL items while there are ads, and last the loading_more row, visible
 * while the next page loads. The lists are held by reference, so their owner must call the notify
 * methods after each change.
 */
public class PostsAdapter extends RecyclerView.Adapter<PostsAdapter.ViewHolder> {

    private final static int VIEW_TYPE_POST_DETAIL = 0;
    private final static int VIEW_TYPE_POST = 1;
    private final static int VIEW_TYPE_COMMENT = 2;
    private final static int VIEW_TYPE_AD = 3;
    private final static int VIEW_TYPE_LOADING = 4;

    /**
     * One ad follows each full group of this many items; the ads take turns.
     */
    public final static int AD_INTERVAL = 5;

    /**
     * Taps on the rows. The bindings call the user, like, like counter, video and gallery methods;
     * the adapter itself calls onPostClick for a tap on a feed row and onAdClick for a tap on an ad.
     */
    public interface OnClickListener {
        void onUserClick(String userName);
        void onLikeClick(Post post);
        void onLikeClick(Comment comment);
        void onLikeCounterClick(Post post);
        void onLikeCounterClick(Comment comment);
        void onVideoClick(Post post);
        void onPostGalleryClick(Post post);
        void onPostClick(Post post);
        void onAdClick(AdItem item);
    }

    private final List<?> mItems;
    private final List<AdItem> mAds;
    private final ObservableField<Boolean> mLoadingMore;
    private final OnClickListener mClick;
    private final PostUtils.OnTagClickListener mTagClick;
    private Post mPost;

    public PostsAdapter(List<?> items, List<AdItem> ads, ObservableField<Boolean> loadingMore, OnClickListener click, PostUtils.OnTagClickListener tagClick) {
        mItems = items;
        mAds = ads;
        mLoadingMore = loadingMore;
        mClick = click;
        mTagClick = tagClick;
    }

    /**
     * The post shown in full above the items.
     */
    public void setPost(Post post) {
        mPost = post;
        notifyDataSetChanged();
    }

    private int getTopCount() {
        return mPost != null ? 1 : 0;
    }

    private int getAdCount() {
        return mAds.isEmpty() ? 0 : mItems.size() / AD_INTERVAL;
    }

    /**
     * The row that shows the item at this index of the list.
     */
    public int getRow(int itemIndex) {
        return getTopCount() + itemIndex + (mAds.isEmpty() ? 0 : itemIndex / AD_INTERVAL);
    }

    /**
     * The rows of the items and ads, without the loading row.
     */
    private int getListRowCount() {
        return getTopCount() + mItems.size() + getAdCount();
    }

    @Override
    public int getItemCount() {
        return getListRowCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= getListRowCount()) {
            return VIEW_TYPE_LOADING;
        }
        if (mPost != null && position == 0) {
            return VIEW_TYPE_POST_DETAIL;
        }
        if (isAd(position - getTopCount())) {
            return VIEW_TYPE_AD;
        }
        return getItem(position) instanceof Comment ? VIEW_TYPE_COMMENT : VIEW_TYPE_POST;
    }

    private boolean isAd(int listRow) {
        return !mAds.isEmpty() && listRow % (AD_INTERVAL + 1) == AD_INTERVAL;
    }

    /**
     * The Post, Comment or AdItem shown in this row.
     */
    public Object getItem(int position) {
        int listRow = position - getTopCount();

        if (mAds.isEmpty()) {
            return mItems.get(listRow);
        }

        int group = listRow / (AD_INTERVAL + 1);
        if (isAd(listRow)) {
            return mAds.get(group % mAds.size());
        }
        return mItems.get(group * AD_INTERVAL + listRow % (AD_INTERVAL + 1));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater l = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_TYPE_POST_DETAIL:
                PostDetailListRowBinding detailBinding =
                        DataBindingUtil.inflate(l, R.layout.post_detail_list_row, parent, false);
                // The binding leaves the post's text out: the adapter fills it in.
                takeLinkTaps((TextView) detailBinding.getRoot().findViewById(R.id.txt_message));
                return new ViewHolder(detailBinding);
            case VIEW_TYPE_COMMENT:
                CommentListRowBinding commentBinding =
                        DataBindingUtil.inflate(l, R.layout.comment_list_row, parent, false);
                takeLinkTaps(commentBinding.txtCommentDetail);
                return new ViewHolder(commentBinding);
            case VIEW_TYPE_AD:
                final AdsListRowBinding adBinding =
                        DataBindingUtil.inflate(l, R.layout.ads_list_row, parent, false);
                final ViewHolder adHolder = new ViewHolder(adBinding);
                adBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClick != null && adHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            mClick.onAdClick((AdItem) getItem(adHolder.getAdapterPosition()));
                        }
                    }
                });
                return adHolder;
            case VIEW_TYPE_LOADING:
                LoadingMoreBinding loadingBinding =
                        DataBindingUtil.inflate(l, R.layout.loading_more, parent, false);
                return new ViewHolder(loadingBinding);
            case VIEW_TYPE_POST:
            default:
                PostsListRowBinding postBinding =
                        DataBindingUtil.inflate(l, R.layout.posts_list_row, parent, false);
                takeLinkTaps(postBinding.txtMessage);
                final ViewHolder postHolder = new ViewHolder(postBinding);
                postBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClick != null && postHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            mClick.onPostClick((Post) getItem(postHolder.getAdapterPosition()));
                        }
                    }
                });
                return postHolder;
        }
    }

    /**
     * Lets the #tags and @mentions of the text take taps; a tap elsewhere on the text goes to the
     * row, as the text itself stays unclickable.
     */
    private static void takeLinkTaps(TextView text) {
        text.setMovementMethod(new LinkTouchMovementMethod());
        text.setClickable(false);
        text.setLongClickable(false);
        text.setFocusable(false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_POST_DETAIL:
                PostDetailListRowBinding detailBinding = (PostDetailListRowBinding) holder.binding;
                detailBinding.setPost(mPost);
                detailBinding.setClick(mClick);
                ((TextView) detailBinding.getRoot().findViewById(R.id.txt_message))
                        .setText(PostUtils.getTextPreview(mPost.getText(), mTagClick));
                break;
            case VIEW_TYPE_COMMENT:
                CommentListRowBinding commentBinding = (CommentListRowBinding) holder.binding;
                commentBinding.setComment((Comment) getItem(position));
                commentBinding.setTagClick(mTagClick);
                commentBinding.setClick(mClick);
                break;
            case VIEW_TYPE_AD:
                AdsListRowBinding adBinding = (AdsListRowBinding) holder.binding;
                adBinding.setItem((AdItem) getItem(position));
                adBinding.setClick(mClick);
                break;
            case VIEW_TYPE_LOADING:
                ((LoadingMoreBinding) holder.binding).setLoading(mLoadingMore);
                break;
            case VIEW_TYPE_POST:
            default:
                PostsListRowBinding postBinding = (PostsListRowBinding) holder.binding;
                postBinding.setPost((Post) getItem(position));
                postBinding.setTagClick(mTagClick);
                postBinding.setClick(mClick);
                break;
        }

        // Applied now, so a recycled row never shows the previous item for a frame.
        holder.binding.executePendingBindings();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
