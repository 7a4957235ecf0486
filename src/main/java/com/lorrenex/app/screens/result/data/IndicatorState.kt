package com.lorrenex.app.screens.result.data

import com.lorrenex.app.data.models.HealthItem
import kotlinx.serialization.Serializable

/**
 * Состояние индикатора с текстовым описанием, кодом состояния и цветом
 *
 * @property stateDescription Текстовое описание состояния индикатора
 * @property state Код состояния индикатора
 * @property color Цвет для визуализации состояния
 */
@Serializable
data class IndicatorState(
    val stateDescription: String,
    val state: String,
    val color: Int
) {
    companion object {
        /**
         * Создаёт IndicatorState из HealthItem.
         *
         * @param healthItem Исходный элемент здоровья
         * @return Объект IndicatorState
         */
        fun fromHealthItem(healthItem: HealthItem): IndicatorState {
            // Copies the three fields one to one without conversion, so color keeps HealthItem's
            // Int encoding and empty or unchecked state strings pass through unchanged.
            return IndicatorState(
                stateDescription = healthItem.stateDescription,
                state = healthItem.state,
                color = healthItem.color
            )
        }
    }
}
