/*
 * Shows name and message pairs in a RecyclerView, using two parallel lists where index i of each
 * forms one row. update appends to both lists and refreshes the view, and binding copies the pair
 * at a position into a row's two TextViews. The constructor keeps the caller's lists rather than
 * copying them.
 */
package com.selvovel.invitation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * This Adapter class is for greeting message : It accepts the message and name input from user  and displays in textview
 */
public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
    Context context;
    ArrayList<String>name=new ArrayList<>();
    ArrayList<String>message=new ArrayList<>();
    /**
     * Kept from the constructor but not read by any method here.
     */
    RecyclerView recyclerView;

    public Adapter(RecyclerView recyclerView,Context context, ArrayList<String> name, ArrayList<String> message) {
        this.recyclerView=recyclerView;
        this.context = context;
        this.name = name;
        this.message = message;
    }
/**
 * Appends one row. notifyDataSetChanged rebinds every visible row, not just the new one.
 */
public void update(String name, String message){
        this.name.add(name);
        this.message.add(message);
        this.notifyDataSetChanged();
}


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.greet_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes both lists, so the name list must be at least as long as the message
        // list that sets the count.
        holder.nameView.setText(name.get(position));
        holder.messageView.setText(message.get(position));
    }

    @Override
    public int getItemCount() {
        return message.size();
    }

    /**
     * Looks up the two TextViews once per inflated greet_item row, so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, messageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.recycluName);
            messageView = itemView.findViewById(R.id.recycluMsg);

        }
    }


}
