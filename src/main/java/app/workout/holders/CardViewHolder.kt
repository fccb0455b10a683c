/*
 * Holds a session training card binding; its rootView must be a CardView or the cast throws.
 */
package app.workout.holders

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SessionTrainingCardBinding

class CardViewHolder(val binding: SessionTrainingCardBinding) : RecyclerView.ViewHolder(binding.rootView as CardView)
