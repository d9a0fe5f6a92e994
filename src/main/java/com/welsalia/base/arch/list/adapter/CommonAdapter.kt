package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapter.ItemClickListener

class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

/** Binds each item to the layout's variable `variableId`; a tap reaches both listeners. */
abstract class CommonAdapter<T>(
    callback: DiffUtil.ItemCallback<T>,
    private val variableId: Int,
    private val onItemClickListener: ((View, T, Int) -> Unit)? = null,
    private val listener: ItemClickListener? = null,
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(callback) {

    abstract fun getLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> =
        BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(variableId, item)
        holder.itemView.setOnClickListener { view ->
            onItemClickListener?.invoke(view, item, position)
            listener?.onItemClick(view, holder.itemView, item, position)
        }
        holder.binding.executePendingBindings()
    }
}
