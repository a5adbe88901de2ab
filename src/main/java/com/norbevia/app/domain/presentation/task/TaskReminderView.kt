/*
 * Screen contract for the task reminder presenter: it supplies the initial items and the click and
 * submit events, and receives item lists to show and a close call.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.View

import io.reactivex.Observable

interface TaskReminderView : View {

  fun displayItems(items: List<Item>)

  val itemClickTrigger: Observable<Item>

  val submitTrigger: Observable<Unit>

  fun close()

  val request: Request

  data class Request(
      val items: List<Item>
  )

  data class Item(
      val checked: Boolean,
      val title: String,
      val id: String,
      val iconUrl: String? = null,
      val isTask: Boolean
  )
}
