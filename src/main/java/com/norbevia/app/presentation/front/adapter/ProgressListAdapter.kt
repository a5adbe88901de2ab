/*
 * Shows ProgressView.Item rows through three binders for streaks, a header and entries. Only the
 * streak binder receives onShareStreaks and only the entry binder receives onClick, while the
 * header binder takes no callbacks.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.presentation.task.ProgressView
import com.norbevia.app.presentation.front.adapter.binder.progress.ProgressEntryBinder
import com.norbevia.app.presentation.front.adapter.binder.progress.ProgressHeaderBinder
import com.norbevia.app.presentation.front.adapter.binder.progress.ProgressStreaksBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class ProgressListAdapter(
  onClick: (ProgressView.Item.Entry) -> Unit,
  onShareStreaks:  (ProgressView.Item.Streak) -> Unit
) : BinderAdapter<ProgressView.Item>(
    ProgressStreaksBinder(onShareStreaks),
    ProgressHeaderBinder(),
    ProgressEntryBinder(onClick)
)
