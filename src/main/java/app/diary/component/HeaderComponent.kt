package app.diary.component

import app.diary.DiaryComponentCallback
import app.ui.binding2.ComponentHeaderAsssistantDiaryBinding
import c4.o
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum

class HeaderComponent(
    private val owner: o?,
) : DiaryComponentCallback {

    private lateinit var binding: ComponentHeaderAsssistantDiaryBinding

    override val diaryComponent: DiaryComponentEnum = DiaryComponentEnum.HEADER

    override fun <T : Any?> submit(view: T) {
        this.binding = view as ComponentHeaderAsssistantDiaryBinding

        binding.assistant.setOnClickRightListener { }
        binding.assistant.setOnClickLeftListener { }
        binding.assistant.setOnClickWalletListener { }
    }

    override fun refresh() {

    }
}
