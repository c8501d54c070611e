/*
 * Shows saved classes in a RecyclerView, one row per class. setClasses swaps in the backing list
 * and redraws every row. onCreateViewHolder inflates a row, and its holder looks up the container
 * and ten slot buttons once and attaches a click listener. onBindViewHolder then fills those
 * buttons from the class at that position. The list and the onItemClick callback live in the
 * adapter and are read by the inner holder at click time, so a click always sees the latest list.
 */
package com.jalvevia.blackops4classcreator

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

class ClassListAdapter(val context: Context) : RecyclerView.Adapter<ClassListAdapter.BlackOps4ClassViewHolder>()
{
    private var mInflater: LayoutInflater
    /**
     * Starts empty, so getItemCount returns 0 and no rows appear until setClasses is called.
     */
    private var blackOps4Classes = emptyList<BlackOps4Class>()
    /**
     * Set by the owning screen. While it is null, row clicks do nothing.
     */
    var onItemClick: ((BlackOps4Class) -> Unit)? = null

    init {
        // Created once from the constructor's context and reused for every row inflation.
        this.mInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackOps4ClassViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params come from it.
        val itemView = mInflater.inflate(R.layout.class_list_item, parent, false)
        return BlackOps4ClassViewHolder(itemView)
    }

    internal fun setClasses(blackOps4ClassesList: List<BlackOps4Class>) {
        // Keeps the given list itself, so later changes the caller makes to it show only after
        // another notify.
        this.blackOps4Classes = blackOps4ClassesList
        // Redraws all rows at once, with no per-item change animations.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BlackOps4ClassViewHolder, position: Int) {
        val boc = blackOps4Classes[position]

        // Each bind sets a frame drawable, darkened by multiplying it with the black colour
        // resource, as the row's background.
        val drawable = context.resources.getDrawable(android.R.drawable.dialog_holo_light_frame)
        drawable.colorFilter = PorterDuffColorFilter(context.resources.getColor(R.color.black), PorterDuff.Mode.MULTIPLY)
        holder.classItemContainer.background = drawable

        // A gun slot counts as filled when its photo id is non-zero. The button then shows the
        // gun's name, not the id, and is disabled so it acts only as a label.
        if(boc.primaryGunPhotoId != 0)
        {
            holder.primaryWeaponImage.setText(boc.primaryGunName)
            holder.primaryWeaponImage.isEnabled = false
            holder.primaryWeaponImage.visibility = View.VISIBLE
        }
        else
        {
            // INVISIBLE keeps the button's space in the row, so the other slots keep their
            // positions. A row's view is reused, so a filled slot is made visible again above.
            holder.primaryWeaponImage.visibility = View.INVISIBLE
        }

        if(boc.secondaryGunPhotoId != 0)
        {
            holder.secondaryWeaponImage.setText(boc.secondaryGunName)
            holder.secondaryWeaponImage.isEnabled = false
            holder.secondaryWeaponImage.visibility = View.VISIBLE
        }
        else
        {
            holder.secondaryWeaponImage.visibility = View.INVISIBLE
        }

        // Gear, equipment and perk slots count as filled when their photo id string is non-empty.
        // Unlike the gun slots, the button text is that id string itself.
        if(boc.gearPhotoId != "")
        {
            holder.gearImage.setText(boc.gearPhotoId)
            holder.gearImage.isEnabled = false
            holder.gearImage.visibility = View.VISIBLE
        }
        else
        {
            holder.gearImage.visibility = View.INVISIBLE
        }

        if(boc.equipmentPhotoId != "")
        {
            holder.equipmentImage.setText(boc.equipmentPhotoId)
            holder.equipmentImage.isEnabled = false
            holder.equipmentImage.visibility = View.VISIBLE
        }
        else
        {
            holder.equipmentImage.visibility = View.INVISIBLE
        }

        // The six perk slots are checked one by one, so any mix of filled and empty perks can show
        // in one row.
        if(boc.perk1PhotoId != "")
        {
            holder.perk1Image.setText(boc.perk1PhotoId)
            holder.perk1Image.isEnabled = false
            holder.perk1Image.visibility = View.VISIBLE
        }
        else
        {
            holder.perk1Image.visibility = View.INVISIBLE
        }

        if(boc.perk2PhotoId != "")
        {
            holder.perk2Image.setText(boc.perk2PhotoId)
            holder.perk2Image.isEnabled = false
            holder.perk2Image.visibility = View.VISIBLE
        }
        else
        {
            holder.perk2Image.visibility = View.INVISIBLE
        }

        if(boc.perk3PhotoId != "")
        {
            holder.perk3Image.setText(boc.perk3PhotoId)
            holder.perk3Image.isEnabled = false
            holder.perk3Image.visibility = View.VISIBLE
        }
        else
        {
            holder.perk3Image.visibility = View.INVISIBLE
        }

        if(boc.perk4PhotoId != "")
        {
            holder.perk4Image.setText(boc.perk4PhotoId)
            holder.perk4Image.isEnabled = false
            holder.perk4Image.visibility = View.VISIBLE
        }
        else
        {
            holder.perk4Image.visibility = View.INVISIBLE
        }

        if(boc.perk5PhotoId != "")
        {
            holder.perk5Image.setText(boc.perk5PhotoId)
            holder.perk5Image.isEnabled =false
            holder.perk5Image.visibility = View.VISIBLE
        }
        else
        {
            holder.perk5Image.visibility = View.INVISIBLE
        }

        if(boc.perk6PhotoId != "")
        {
            holder.perk6Image.setText(boc.perk6PhotoId)
            holder.perk6Image.isEnabled = false
            holder.perk6Image.visibility = View.VISIBLE
        }
        else
        {
            holder.perk6Image.visibility = View.INVISIBLE
        }

    }

    override fun getItemCount(): Int {
        // Must match the list that onBindViewHolder indexes, or binding would read past its end.
        return blackOps4Classes.size
    }

    /**
     * Declared inner so the click listener can reach the adapter's current list and onItemClick.
     */
    inner class BlackOps4ClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val classItemContainer: LinearLayout
        val primaryWeaponImage: Button
        val secondaryWeaponImage: Button
        val gearImage: Button
        val equipmentImage: Button
        val perk1Image: Button
        val perk2Image: Button
        val perk3Image: Button
        val perk4Image: Button
        val perk5Image: Button
        val perk6Image: Button

        init {
            // The lookups run once per holder, not on every bind. The ids must exist in
            // class_list_item, or these non-null fields fail when the holder is built.
            classItemContainer = itemView.findViewById<LinearLayout>(R.id.class_item_container)
            primaryWeaponImage = itemView.findViewById(R.id.primary_class_list_item)
            secondaryWeaponImage = itemView.findViewById(R.id.secondary_class_list_item)
            gearImage = itemView.findViewById(R.id.gear_class_list_item)
            equipmentImage = itemView.findViewById(R.id.equipment_class_list_item)
            perk1Image = itemView.findViewById(R.id.perk1_class_list_item)
            perk2Image = itemView.findViewById(R.id.perk2_class_list_item)
            perk3Image = itemView.findViewById(R.id.perk3_class_list_item)
            perk4Image = itemView.findViewById(R.id.perk4_class_list_item)
            perk5Image = itemView.findViewById(R.id.perk5_class_list_item)
            perk6Image = itemView.findViewById(R.id.perk6_class_list_item)

            // One listener is set per holder and stays with the view as it is reused for other
            // positions, so it must not capture a specific class.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Reads the class at the holder's current adapter position when clicked, not
                    // the position it was bound at. If onItemClick is null, or the row has no
                    // position while the list is being replaced, the click does nothing.
                    if (adapterPosition != RecyclerView.NO_POSITION)
                        onItemClick?.invoke(blackOps4Classes[adapterPosition])
                }
            })
        }
    }
}
