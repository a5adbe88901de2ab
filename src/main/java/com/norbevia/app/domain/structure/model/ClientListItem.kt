package com.norbevia.app.domain.structure.model

/**
 * Элемент в списке клиентов
 *
 * @param id Идентификатор
 * @param name Имя клиента
 * @param avatarUrl Ссылка на аватарку
 * @param compliance Статус клиента
 * @param progress Диапазон выполнений
 */
data class ClientListItem(
    val id: String,
    val name: String,
    val avatarUrl: String,
    val compliance: Client.Compliance?,
    val progress: IntRange?
)
