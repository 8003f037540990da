package session

import app.db.ContactDao
import com.jalriren.chat.dating.massenger.model.entity.Contact

/** The stored requests row and the last pv request (ContactDao) under ContactListCollector's first-commit names. */
object SessionModel {
    fun currentContact(): Contact? = ContactDao.getRequestsContact()

    fun lastContact(): Contact? = ContactDao.getLastPvRequest()

    fun saveContact(contact: Contact) = ContactDao.save(contact)
}
