package com.brivalor.reader.account

import com.brivalor.reader.bean.ThirdUserTicket

/**
 * The signed-in user's ticket, shared by the account and pay screens.
 */
class AccountPayCons {
    companion object {
        @Volatile
        var sThirdLoginTicket: ThirdUserTicket? = null
    }
}
