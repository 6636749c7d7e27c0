/*
 * Pairs an address code with its name; the picker shows only the name.
 */
package com.zennomex.pt.transport.bean

import com.contrarywind.interfaces.IPickerViewData

data class AddressInfoPO(val code:String, val name:String) :IPickerViewData{
    override fun getPickerViewText(): String {
        return  name
    }
}
