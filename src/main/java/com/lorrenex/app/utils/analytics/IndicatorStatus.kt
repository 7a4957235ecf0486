package com.lorrenex.app.utils.analytics

enum class IndicatorStatus {
    GOOD,
    OK,
    NOT_GOOD,
    BADLY,
    CRITICAL,
    FINE;

    companion object {
        /**
         * Only 1 to 4 map to distinct statuses. 0, negatives and anything above 4 give CRITICAL,
         * and FINE is never returned here.
         */
        fun getBaevskyStatus(baevskyValue: Int) =
            when (baevskyValue) {
                1 -> GOOD
                2 -> OK
                3 -> NOT_GOOD
                4 -> BADLY
                else -> CRITICAL
            }

        /**
         * Ranges are half-open, so 2.6 is OK, not FINE. Negatives, NaN and 3.5 or more give
         * CRITICAL, and NOT_GOOD never occurs.
         */
        fun getFunctionalChangesStatus(value: Double) =
            when (value) {
                in 0.0..<2.6 -> FINE
                in 2.6..<3.1 -> OK
                in 3.1..<3.5 -> BADLY
                else -> CRITICAL
            }

        // Ln(HF)     HF          Состояние
        // 8.6...14    6000...1.3·10^6 хронически высокий уровень, перенапряжение регуляторных систем
        // 5.0...8.6   148...6000  средний уровень
        // 0...5.0     1...148     дефицит центральной регуляции
        fun getDegradationRateStatus(value: Double): IndicatorStatus {
            // Both the low end (below 0.3) and the high end (8.0 to below 14.0) give BADLY.
            // Negatives, NaN and 14 or more give CRITICAL.
            return when (value) {
                in 0.0..<0.3 -> BADLY
                in 0.3..<8.0 -> FINE
                in 8.0..<14.0 -> BADLY
                else -> CRITICAL
            }
        }

        // Мышечное напряжение
        // 20-120      Норма
        // 10-20       Удовлетворительный темп адаптации –
        // Хорошая адаптация к текущим условиям
        // 100-200     Свидетельствует о неэкономной адаптации организма
        // 200-500     Неудовлетворительный функциональный статус
        // >500        Срыв адаптации, низкие адаптационные возможности организма,
        // в организме нет ресурсов для адаптации
        fun getStressIndexStatus(value: Double): IndicatorStatus {
            // Each boundary belongs to the upper range: 120.0 gives OK, not FINE. Negatives and
            // 800 or more give CRITICAL.
            return when (value) {
                in 0.0..<10.0 -> BADLY
                in 10.0..<20.0 -> OK
                in 20.0..<120.0 -> FINE
                in 120.0..<200.0 -> OK
                in 200.0..<500.0 -> NOT_GOOD
                in 500.0..<800.0 -> BADLY
                else -> CRITICAL
            }
        }

        // Общая мощность
        // 3500 - 10000 Хорошая автоматическая регуляция сердечно - сосудистой
        // системы
        // 1000 - 3500 Удовлетворительная автоматическая регуляция
        // 600 - 1000 Усиленная активность симпатического отдела
        // автономной нервной системы (ANS)
        // 300- 600 Дисбаланс симпатического и парасимпатического отделов ANS
        // 0 - 300 не сбаланированный автоматический регуляторный
        // механизм
        fun getTotalPowerStatus(value: Double): IndicatorStatus {
            // Values from 3500 up to below 10000 give GOOD. 10000 or more and negatives give
            // CRITICAL.
            return when (value) {
                in 0.0..<300.0 -> BADLY
                in 300.0..<1000.0 -> OK
                in 1000.0..<3500.0 -> FINE
                in 3500.0..<10000.0 -> GOOD
                else -> CRITICAL
            }
        }

        // PARS (desyncronization index),% – 1,1–12,0%
        // при разной длительности RR-интервалов
        // PARS = (Amo /(2·ΔX))·100%
        fun getParsStatus(value: Double): IndicatorStatus {
            // Values below 1.0, including 0, give CRITICAL, as do 11 or more.
            return when (value) {
                in 1.0..<4.0 -> FINE
                in 4.0..<6.0 -> OK
                in 6.0..<8.0 -> NOT_GOOD
                in 8.0..<11.0 -> BADLY
                else -> CRITICAL
            }
        }

        // Для зрелого здорового человека 60 ударов в минуту является нормальным показателем.
        // Однако у активных и спортивных людей эта цифра, как правило, значительно ниже - 40-50 ударов в минуту.
        fun getHrStatus(value: Double): IndicatorStatus {
            // Negatives, NaN and 220 or more give CRITICAL.
            return when (value) {
                in 0.0..<40.0 -> NOT_GOOD
                in 40.0..<60.0 -> OK
                in 60.0..<80.0 -> FINE
                in 80.0..<100.0 -> NOT_GOOD
                in 100.0..<220.0 -> BADLY
                else -> CRITICAL
            }
        }

        fun getLnRmssdStatus(value: Double): IndicatorStatus {
            // Only the sign is checked. NaN fails the comparison, so it gives CRITICAL.
            return if (value >= 0.0) OK else CRITICAL
        }
    }
}
