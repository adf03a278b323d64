package com.auto.skip.ui.rule.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.auto.greenskipad.R
import com.auto.skip.activities.rule.rule_app_detail.RuleAppDetailActivity
import com.auto.skip.activities.rule.rule_home.RuleHomeActivity
import com.auto.skip.bean.RuleBean

/**
 * The user's rules, sorted by first letter; the letter heads the first rule of each letter. A
 * click opens the rule screen of the rule's app.
 */
class RuleAdapter(private val activity: RuleHomeActivity, private val rules: List<RuleBean>) :
    RecyclerView.Adapter<RuleAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val letters: TextView = view.findViewById(R.id.tv_letters)
        val name: TextView = view.findViewById(R.id.tv_rule_name)
        val app: TextView = view.findViewById(R.id.tv_rule_app)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(activity).inflate(R.layout.item_rule_home, parent, false))
    }

    override fun getItemCount() = rules.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val rule = rules[position]
        holder.letters.text = rule.letters
        holder.letters.visibility =
            if (position == 0 || rules[position - 1].letters != rule.letters) View.VISIBLE else View.GONE
        holder.name.text = rule.name
        holder.app.text = rule.appName
        holder.itemView.setOnClickListener {
            val intent = Intent(activity, RuleAppDetailActivity::class.java)
            intent.putExtra("KEY_PACKAGE_NAME", rule.appPackageName)
            intent.putExtra("KEY_APP_NAME", rule.appName)
            activity.startActivity(intent)
        }
    }
}
