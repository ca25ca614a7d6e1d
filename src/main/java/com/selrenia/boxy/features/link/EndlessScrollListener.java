package com.selrenia.boxy.features.link;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

/**
 * Calls onLoadMore when the list is scrolled close to its last items
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
  private int previousTotal = 0; // The total number of items in the dataset after the last load

  private boolean loading = true; // True if we are still waiting for the last set of data to load.
  private RecyclerView.LayoutManager layoutManager;
  private ItemAdapter footerAdapter;

  public EndlessScrollListener(ItemAdapter footerAdapter) {
    this.footerAdapter = footerAdapter;
  }

  @Override
  public void onScrolled(RecyclerView view, int dx, int dy) {
    super.onScrolled(view, dx, dy);

    // Cached on the first scroll, so a layout manager set on the view later is not picked up.
    if (layoutManager == null) {
      layoutManager = view.getLayoutManager();
    }

    int footerSize = footerAdapter != null ? footerAdapter.getAdapterItemCount() : 0;
    int visibleItemCount = view.getChildCount() - footerSize;
    int totalItemCount = layoutManager.getItemCount() - footerSize;
    // The layout manager must be a LinearLayoutManager, or this cast throws.
    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager)
      .findFirstVisibleItemPosition();

    // After onLoadMore, no further load fires until the item count grows past previousTotal.
    if (loading && (totalItemCount > previousTotal)) {
      loading = false;
      previousTotal = totalItemCount;
    }
    int visibleThreshold = 3;
    // Example: total 20, visible 5, first visible 13 gives 15 <= 16, so a load starts.
    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItemPosition
      + visibleThreshold)) {
      onLoadMore();
      loading = true;
    }
  }

  public abstract void onLoadMore();
}
