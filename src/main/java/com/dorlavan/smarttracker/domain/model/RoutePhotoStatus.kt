/*
 * Enumerates the states of a route photo, each with a numeric id: ids 1 to 3 are review outcomes,
 * and ids 100 to 108 mark an add, change or remove step that is being prepared, is running or has
 * failed. The predicates group these states, and the companion get maps an id back to its
 * constant.
 */
package com.dorlavan.smarttracker.domain.model

enum class RoutePhotoStatus constructor(val id: Int) {
    APPROVED(1),      // принято
    NOT_APPROVED(2),  // не принято
    ON_CHECK(3),      // на проверке

    PREPARE_FOR_ADD(100),  // подготовка к добавлению
    ADDING(101),           // добавление
    ADD_FAIL(102),         // проблема добавления
    PREPARE_FOR_CHANGE(103),  // подготовка к замене
    CHANGING(104),            // замена
    CHANGE_FAIL(105),         // проблема замены
    PREPARE_FOR_REMOVE(106),  // подготовка к удалению
    REMOVING(107),            // удаление
    REMOVE_FAIL(108);         // проблема удаления

    /**
     * True for all nine ids from 100 to 108, and false only for APPROVED, NOT_APPROVED and
     * ON_CHECK.
     */
    fun isLocalMain(): Boolean {
        return this == PREPARE_FOR_ADD ||
                this == ADDING ||
                this == ADD_FAIL ||
                this == PREPARE_FOR_CHANGE ||
                this == CHANGING ||
                this == CHANGE_FAIL ||
                this == PREPARE_FOR_REMOVE ||
                this == REMOVING ||
                this == REMOVE_FAIL
    }

    fun isNew(): Boolean {
        return this == PREPARE_FOR_ADD ||
                this == ADDING ||
                this == ADD_FAIL
    }

    /**
     * True only for the three *_FAIL states, ids 102, 105 and 108.
     */
    fun isFail(): Boolean {
        return this == ADD_FAIL ||
                this == CHANGE_FAIL ||
                this == REMOVE_FAIL
    }

    fun isPrepare(): Boolean {
        return this == PREPARE_FOR_ADD ||
                this == PREPARE_FOR_CHANGE ||
                this == PREPARE_FOR_REMOVE
    }

    companion object {
        /**
         * Used as RoutePhotoStatus[id] and scans values() in order, so get(104) gives CHANGING
         * while an unknown id such as 4 or 99 gives null.
         */
        operator fun get(id: Int): RoutePhotoStatus? {
            for (status in values()) {
                if (status.id == id) return status
            }
            return null
        }
    }
}
