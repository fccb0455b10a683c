/*
 * Filters the view model's full professional list by a search query and posts the result to
 * professionalsLiveData. A null or empty query posts a copy of the whole list.
 */
package chat.viewmodels

import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat

class SearchProfessionalsCoroutine(
    private val query: String?,
    private val viewModel : ProfessionalForNewChatViewModel
) {
    fun invoke(){
        if(query == null){
            viewModel.professionalsLiveData.value = ArrayList(viewModel.allProfessionals)
        }else{
            val filteredList : ArrayList<ProfessionalForNewChat> =  if(query.isNotEmpty()){
                viewModel.allProfessionals.filterTo(arrayListOf()) {
                    // The match ignores case and checks name or category, so the query "ana" keeps
                    // a professional named "Diana".
                    it.name.contains(query, ignoreCase = true) ||
                            it.category.contains(query, ignoreCase = true)
                }
            }else{
                ArrayList(viewModel.allProfessionals)
            }
            viewModel.professionalsLiveData.value = filteredList
        }
    }
}
