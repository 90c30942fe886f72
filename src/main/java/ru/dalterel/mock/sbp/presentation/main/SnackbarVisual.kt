package ru.dalterel.mock.sbp.presentation.main

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

/**
 * Реализация `SnackbarVisuals` с флагом успеха.
 *
 * Позволяет различать успешные и ошибочные состояния для кастомной стилизации Snackbar.
 * 
 * @param message Текст сообщения
 * @param isSuccess Флаг успеха для определения цвета и стиля Snackbar
 * @param actionLabel Опциональный текст действия
 * @param duration Длительность отображения Snackbar
 * @param withDismissAction Показывать ли кнопку закрытия
 */
data class SnackbarVisual(
    override val message: String,
    val isSuccess: Boolean,
    override val actionLabel: String? = null,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    override val withDismissAction: Boolean = true
) : SnackbarVisuals
