/*
 * Maps a fixed set of phrase categories to numeric ids and display titles, with a reverse lookup
 * from title to id.
 */
package com.ixmevel.utils

enum class PhraseCategory(val id: Int, val title: String) {
    COMMON_EXPRESSIONS(id = 0, title = "Common Expressions"),
    GREETINGS(id = 1, title = "Greetings"),
    TRAVEL(id = 2, title = "Travel"),
    NUMBERS(id = 3, title = "Numbers"),
    LOCATION(id = 4, title = "Location"),
    PHONE(id = 5, title = "Phone"),
    TIME(id = 6, title = "Time"),
    ACCOMMODATIONS(id = 7, title = "Accommodations"),
    DINING(id = 8, title = "Dining"),
    MAKING_FRIEND(id = 9, title = "Making Friend"),
    ENTERTAINMENT(id = 10, title = "Entertainment"),
    SHOPPING(id = 11, title = "Shopping"),
    COMMUNICATION_DIFFICULTIES(id = 12, title = "Communication Difficulties"),
    EMERGENCY(id = 13, title = "Emergency"),
    GENERAL_QUESTIONS(id = 14, title = "General Questions"),
    WORK(id = 15, title = "Work"),
    WEATHER(id = 16, title = "Weather"),
    VERB(id = 17, title = "Verb");

    companion object {
        /**
         * Scans entries for an exact, case-sensitive title match. "Travel" gives 2, but "travel"
         * or any unknown title gives 0, the same id as COMMON_EXPRESSIONS, so a miss cannot be
         * told apart from that category.
         */
        fun String.idForTitle(): Int {
            return entries.firstOrNull { it.title == this }?.id ?: 0
        }
    }
}
