/*
 * Diary header component that takes a HeaderAssistantBinding in submit and sets empty click
 * listeners on the assistant's right, left and wallet actions. refresh does nothing.
 */
package app.diary.component

import app.diary.DiaryComponentCallback
import androidx.navigation.NavController
import app.ui.binding2.HeaderAssistantBinding
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum

class HeaderComponent(
    @JvmField val host: NavController?,
) : DiaryComponentCallback {

    private lateinit var binding: HeaderAssistantBinding

    override fun getDiaryComponent() = DiaryComponentEnum.HEADER

    override fun <T : Any?> submit(view: T) {
        // A view of any other type throws ClassCastException here.
        this.binding = view as HeaderAssistantBinding

        binding.assistant.setOnClickRightListener { }
        binding.assistant.setOnClickLeftListener { }
        binding.assistant.setOnClickWalletListener { }
    }

    override fun refresh() {

    }
}
