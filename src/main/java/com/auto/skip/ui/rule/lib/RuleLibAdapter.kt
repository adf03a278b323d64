package com.auto.skip.ui.rule.lib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.auto.greenskipad.R
import com.auto.skip.activities.rule.rulelib.RuleLibActivity
import com.auto.skip.bean.AppRulesBean

/**
 * The library's rules: name, description, author, thumbs and uses.
 */
class RuleLibAdapter(private val activity: RuleLibActivity, private val rows: List<AppRulesBean.Row>) :
    RecyclerView.Adapter<RuleLibAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_rule_name)
        val describe: TextView = view.findViewById(R.id.tv_rule_describe)
        val user: TextView = view.findViewById(R.id.tv_user_name)
        val counts: TextView = view.findViewById(R.id.tv_rule_counts)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(activity).inflate(R.layout.item_rule_lib, parent, false))
    }

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.name.text = row.ruleName
        holder.describe.text = row.ruleDescribe
        holder.user.text = row.userName
        holder.counts.text = "点赞 " + row.tumbNum + " · 使用 " + row.useNum
    }
}
