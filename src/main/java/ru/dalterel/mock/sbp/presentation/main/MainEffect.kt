package ru.dalterel.mock.sbp.presentation.main

/**
 * Одноразовые побочные эффекты для главного экрана.
 *
 * Эффекты отправляются один раз и не сохраняются в [MainState], поэтому их не нужно
 * очищать после обработки.
 */
sealed class MainEffect {
    
    /**
     * Показать успешный Snackbar.
     */
    data object ShowSuccessSnackbar : MainEffect()
    
    /**
     * Показать Snackbar с сообщением об ошибке.
     * 
     * @param message Сообщение об ошибке для отображения
     */
    data class ShowErrorSnackbar(val message: String) : MainEffect()
}
