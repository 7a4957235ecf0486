package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Набор показателей здоровья (HealthIndexes)
 * Содержит различные показатели вариабельности сердечного ритма и других метрик
 */
@Serializable
data class HealthIndexes(
    // Индекс напряженности
    @SerializedName("stressIndex")
    val stressIndex: HealthItem,

    // Темп напряжения
    @SerializedName("strainRate")
    val strainRate: HealthItem,

    // Функциональный резерв
    @SerializedName("functionalReserve")
    val functionalReserve: HealthItem?,

    // Общая мощность спектра (ВСР)
    @SerializedName("totalPower")
    val totalPower: HealthItem?,

    // Скорость деградации
    @SerializedName("degradationRate")
    val degradationRate: HealthItem,

    // Индекс функциональных изменений
    @SerializedName("functionalChangesIndex")
    val functionalChangesIndex: HealthItem,

    // Показатель PARS
    @SerializedName("pars")
    val pars: HealthItem,

    // Данные сердечного ритма
    @SerializedName("hr")
    val hr: HealthItem,

    // Индекс Баевского
    @SerializedName("baevsky")
    val baevsky: HealthItem?,

    // Натуральный логарифм RMSSD
    @SerializedName("lnrmssd")
    val lnrmssd: HealthItemProgress?,

    // RMSSD — мера вариабельности сердечного ритма
    @SerializedName("rmssd")
    val rmssd: HealthItemProgress?
)
