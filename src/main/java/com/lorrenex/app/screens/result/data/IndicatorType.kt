package com.lorrenex.app.screens.result.data

/**
 * Типы показателей, используемые для идентификации категорий показателей
 */
enum class IndicatorType {
    /** Индекс функциональных изменений */
    FUNCTIONAL_CHANGES_INDEX,
    /** Натуральный логарифм RMSSD */
    LNRMSSD,
    /** Скорость снижения */
    DEGRADATION_RATE,
    /** Индекс напряжения */
    STRESS_INDEX,
    /** Общая мощность */
    TOTAL_POWER,
    /**
     * Reordering constants changes the ordinal of this and every later constant; renaming changes
     * name().
     */
    PARS,
    /** Пульс */
    HR
}
