package london.secondscreen.ui.categories;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import london.secondscreen.R;
import london.secondscreen.databinding.CategoryListRowBinding;
import london.secondscreen.model.Category;

/**
 * Grid of a category's items (category_list_row): the icon, with the name when it has one. Keeps
 * the caller's list by reference; the caller changes it and then notifies this adapter.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private final List<Category> mItems;
    private final OnClickListener mClickListener;
    private final float mSizeRatio;

    public interface OnClickListener {
        void onCategoryClick(View v, Category category);
    }

    public CategoryAdapter(List<Category> items, OnClickListener clickListener, float sizeRatio) {
        mItems = items;
        mClickListener = clickListener;
        mSizeRatio = sizeRatio;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final CategoryListRowBinding binding;

        public CategoryViewHolder(CategoryListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Every cell has the same height to width ratio, so it is bound once per holder.
     */
    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CategoryListRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.category_list_row,
                parent,
                false);
        binding.setSizeRatio(mSizeRatio);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryListRowBinding binding = holder.binding;
        binding.setCategory(mItems.get(position));
        binding.setClick(mClickListener);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        return mItems.get(position).getId();
    }
}
