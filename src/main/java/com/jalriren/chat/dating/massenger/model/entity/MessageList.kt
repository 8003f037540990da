/*
 * Keeps a chat's messages in display order with index 0 at the top, and gives each bubble message
 * a bubble value from 1 to 4 based on its neighbours. Two messages join when both are bubble
 * messages from the same sender less than 60000 ms apart. Adding at either end can also change the
 * neighbour's value and insert a type-50 details message when the calendar day changes. The update
 * methods find messages by uid, searching from the end.
 */
package com.jalriren.chat.dating.massenger.model.entity

import android.text.format.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.UUID

class MessageList: LinkedList<Message>() {
    /**
     * Builds a type-50 message with a random uid whose text is timeMillis relative to now,
     * abbreviated and in day units.
     */
    private fun getDetailsMessage(timeMillis: Long): Message {
        val relativeTime =
            DateUtils.getRelativeTimeSpanString(timeMillis,
                System.currentTimeMillis(),
                DateUtils.DAY_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE).toString()
        val uid = UUID.randomUUID().toString()
        return Message(uid, 50,
            time = timeMillis, text = relativeTime)
    }

    /**
     * Returns the current top's time when it falls on a different calendar day than the new
     * message, else 0. Example: a new 10:00:00 message placed before a same-sender top at 10:00:40
     * gets 1, and the top gets 2 if the message under it joins too, else 3.
     */
    private fun setupBubbleAddingFirst(newMessage: Message): Long {
        if (size == 0) newMessage.bubble = 4
        else {
            val topMsg = get(0)
            if (topMsg.isBubbleMessage && topMsg.senderUid == newMessage.senderUid && topMsg.time - newMessage.time < 60000) {
                newMessage.bubble = 1
                if (size >= 2) {
                    val top2Msg = get(1)
                    if (top2Msg.isBubbleMessage && top2Msg.senderUid == newMessage.senderUid && top2Msg.time - topMsg.time < 60000) {
                        topMsg.bubble = 2
                    } else {
                        topMsg.bubble = 3
                    }
                } else {
                    topMsg.bubble = 3
                }
            } else
                newMessage.bubble = 4

            val topMsgTime = topMsg.time
            val newMsgTime = newMessage.time
            val day1 = Calendar.getInstance()
            val day2 = Calendar.getInstance()
            day1.time = Date(topMsgTime)
            day2.time = Date(newMsgTime)
            // A day change overrides the grouping above: the top gets 4, and addMessageFirst puts
            // a details message between the two.
            return if (day1[Calendar.DAY_OF_YEAR] != day2[Calendar.DAY_OF_YEAR]
                || day1[Calendar.YEAR] != day2[Calendar.YEAR]) {
                val time = topMsg.time
                topMsg.bubble = 4
                time
            } else 0
        }
        return 0
    }

    /**
     * Returns true when addMessageLast should append a details message first. With at most one
     * element there is nothing to join, so the new message gets 4 and the result is true.
     */
    private fun setupBubbleAddingLast(newMessage: Message): Boolean {
        if (size <= 1) {
            newMessage.bubble = 4
            return true
        } else {
            val last = get(size - 1)
            // On a join the new message gets 3 and the last gets 2 or 1. The last is then swapped
            // for a copy one millisecond later, so it no longer equals the old instance.
            if (last.isBubbleMessage && last.senderUid == newMessage.senderUid && newMessage.time - last.time < 60000) {
                newMessage.bubble = 3
                if (size >= 3) {
                    val next2Last = get(size - 2)
                    if (next2Last.isBubbleMessage && next2Last.senderUid == newMessage.senderUid && last.time - next2Last.time < 60000) {
                        last.bubble = 2
                    } else {
                        last.bubble = 1
                    }
                } else {
                    last.bubble = 1
                }
                set(size - 1, last.copy(time = last.time + 1))
            } else {
                newMessage.bubble = 4
            }
            // When the last message is not from today, the old instance gets 3, the slot is set
            // again to its copy with time plus one, and a details message is requested.
            return if (!DateUtils.isToday(last.time)) {
                last.bubble = 3
                set(size - 1, last.copy(time = last.time + 1))
                true
            } else {
                false
            }
        }
    }

    /**
     * Sets only the given message's bubble from the elements at index - 1 and index + 1, leaving
     * those unchanged. Joining only the previous gives 3, both gives 2, only the next gives 1, and
     * neither gives 4.
     */
    private fun setupBubbleUpdating(index: Int, newMessage: Message) {
        val prev = index - 1
        val next = index + 1
        if (prev < 0) {
            if (next > size - 1) newMessage.bubble = 4
            else {
                val nextMsg = get(next)
                if (nextMsg.isBubbleMessage && nextMsg.senderUid == newMessage.senderUid && nextMsg.time - newMessage.time < 60000) {
                    newMessage.bubble = 1
                } else newMessage.bubble = 4
            }
            return
        } else {
            val prevMsg = get(prev)
            if (prevMsg.isBubbleMessage && prevMsg.senderUid == newMessage.senderUid && newMessage.time - prevMsg.time < 60000) {
                if (next > size - 1) newMessage.bubble = 3
                else {
                    val nextMsg = get(next)
                    if (nextMsg.isBubbleMessage && nextMsg.senderUid == newMessage.senderUid && nextMsg.time - newMessage.time < 60000) {
                        newMessage.bubble = 2
                    } else newMessage.bubble = 3
                }
            } else {
                if (next > size - 1) newMessage.bubble = 4
                else {
                    val nextMsg = get(next)
                    if (nextMsg.isBubbleMessage && nextMsg.senderUid == newMessage.senderUid && nextMsg.time - newMessage.time < 60000) {
                        newMessage.bubble = 1
                    } else newMessage.bubble = 4
                }
            }
            return
        }
    }

    override val size: Int
        get() = super.size

    override fun contains(element: Message): Boolean {
        return super.contains(element)
    }

    override fun lastIndexOf(element: Message): Int {
        return super.lastIndexOf(element)
    }

    override fun indexOf(element: Message): Int {
        return super.indexOf(element)
    }

    override fun remove(element: Message): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): Message {
        return super.removeAt(index)
    }

    /**
     * Removes only the match with the highest index.
     */
    fun removeByUid(uid: String): Boolean {
        val index = this.indexOfLast { it.uid == uid }
        if (index != -1) {
            removeAt(index)
            return true
        }
        return false
    }

    /**
     * Returns whether a details message was inserted; it ends up between this message and the old
     * top. Non-bubble messages skip both grouping and the day check.
     */
    fun addMessageFirst(message: Message): Boolean {
        val newItemTime = if (message.isBubbleMessage) setupBubbleAddingFirst(message) else 0

        // A details message is inserted when the day changes between the new and the top message
        val newItemInserted = if (newItemTime != 0L) {
            addFirst(getDetailsMessage(newItemTime))
            true
        } else false

        addFirst(message)
        return newItemInserted
    }

    /**
     * Only bubble messages are grouped; a details message carrying the new message's time may be
     * appended just before it.
     */
    fun addMessageLast(message: Message) {
        if (message.isBubbleMessage) {
            val details = setupBubbleAddingLast(message)
            if (details) {
                addLast(getDetailsMessage(message.time))
            }
        }

        addLast(message)
    }

    /**
     * Adds at most one type-52 message at the top, skipping when the top already has that type.
     */
    fun addProfileMessage(contact: Contact) {
        if (isNotEmpty()) {
            if (first.type == 52.toByte()) {
                return
            }
        }

        val messageProfile = Message(
            uid = UUID.randomUUID().toString(),
            type = 52,
            contactType = contact.itemType,
        )
        messageProfile.sender = contact.user
        addFirst(messageProfile)
    }

    /**
     * Adds history from the end of list to its start, each to the top, so [a, b, c] ends as a, b,
     * c above the old contents. A theme gives transfer-1 messages sender colours and all others
     * receiver colours. The result counts transfer-2 messages with delivery below 3. A contact
     * adds a details message for list[0] and then the profile message on top.
     */
    fun addReadMessages(list: List<Message>, contact: Contact? = null, theme: Theme? = null): Int {
        var unreadMessage = 0
        if (list.isNotEmpty()) {
            for (i in list.indices.reversed()) {
                val historyMsg = list[i]
                if (theme != null) {
                    if (historyMsg.transfer == 1.toByte()) {
                        historyMsg.textColor = theme.senderTextColor()
                        historyMsg.bubbleColorStart = theme.senderBubbleColorStart()
                        historyMsg.bubbleColorEnd = theme.senderBubbleColorEnd()
                    } else {
                        historyMsg.textColor = theme.receiverTextColor()
                        historyMsg.bubbleColorStart = theme.receiverBubbleColorStart()
                        historyMsg.bubbleColorEnd = theme.receiverBubbleColorEnd()
                    }
                }
                addMessageFirst(historyMsg)
                if (historyMsg.transfer == 2.toByte() && historyMsg.delivery < 3)
                    unreadMessage++
            }

            if (contact != null)
                addFirst(getDetailsMessage(list[0].time))
        }

        if (contact != null)
            addProfileMessage(contact)

        return unreadMessage
    }

    /**
     * Replaces the last element with the same uid after recomputing the message's bubble against
     * its neighbours; the stored time is message.time plus one. Exceptions are printed and the
     * scan goes on, and the result is false if nothing matches.
     */
    fun updateMessage(message: Message): Boolean {
        for (i in indices.reversed()) {
            try {
                val oldMsg = get(i)
                if (oldMsg.uid == message.uid) {
                    setupBubbleUpdating(i, message)
                    set(i, message.copy(time = 1 + message.time))
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Changes only the time and delivery of the last element with the same uid; its other fields
     * stay.
     */
    fun updateMessageTimeAndDelivery(message: Message): Boolean {
        for (i in indices.reversed()) {
            val oldMsg = get(i)
            if (oldMsg.uid == message.uid) {
                set(i, oldMsg.copy(time = message.time, delivery = message.delivery))
                return true
            }
        }
        return false
    }

    /**
     * Walks from the last element with message's uid up to the top and gives each chat message
     * with transfer 1 the new delivery, stopping at the first one already at 4 or more. Returns
     * true whenever the uid is found.
     */
    fun updateAllUnreadDeliveryUntil(message: Message): Boolean {
        for (i in indices.reversed()) {
            val msg = get(i)
            if (msg.uid == message.uid) {
                for (j in i downTo 0) {
                    val m = get(j)
                    if (m.isChatMessage && m.transfer == 1.toByte()) {
                        if (m.delivery >= 4) return true
                        set(j, m.copy(delivery = message.delivery))
                    }
                }
                return true
            }
        }
        return false
    }
}
