package com.zalnerix.bravevan.ui.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.support.DateUtils
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.onboarding.TaskAvailability
import java.util.TimeZone

/**
 * The booking detail's slots: each row shows its date and time and a button (book, or cancel when
 * the action is not a booking) that hands the slot to [onClick].
 */
class InductionBookingDetailAdapter(
    private val induction: ClassesCalendar,
    private val bookingActionId: Int?,
    private val isStaffAssignTask: Boolean,
    private val isBookAppointment: Boolean,
    private val onClick: (TaskAvailability) -> Unit,
) : RecyclerView.Adapter<InductionBookingDetailAdapter.SlotViewHolder>() {

    class SlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById<TextView>(R.id.tv_induction_slot_date)!!
        val action: Button = view.findViewById<Button>(R.id.btn_induction_slot_action)!!
    }

    override fun getItemCount() = induction.slots.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SlotViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_induction_booking_slot, parent, false)
    )

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        val slot = induction.slots[position]
        holder.date.text = DateUtils.reformat(slot.dateTime, "dd/MM/yyyy HH:mm", TimeZone.getDefault())
        holder.action.setText(if (isBookAppointment) R.string.txt_book_appointment else R.string.txt_cancel_appointment)
        holder.action.setOnClickListener { onClick(slot) }
    }
}
