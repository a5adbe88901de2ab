package com.norbevia.app.domain.structure.model

import com.norbevia.app.domain.presentation.communities.CommunityItemView

/**
 * Wraps the communities list as given, without sorting or filtering.
 */
class CommunityList(val items: List<Community>) {
    /**
     * Implements CommunityItemView, so a community can be handed to the communities screen list
     * directly.
     */
    class Community(

        val id: Int,

        val organizationId: String,

        /**
         * Заголовок
         */
        val title: String,

        /**
         * Ссылка на изображение, может быть null
         */
        val imageUrl: String?,

        /**
         * Количество постов
         */
        val postCount: Int,

        /**
         * Количетво страниц
         */
        val maxPageCount: Int,

        /**
         * Количество пользователей в сообществе
         */
        val userCount: Int,

        /**
         * Добавились ли новые посты
         */
        val hasNewPosts: Boolean,

        /**
         * Является ли сообществом по умолчанию
         */
        val isDefault: Boolean
    ): CommunityItemView
}
