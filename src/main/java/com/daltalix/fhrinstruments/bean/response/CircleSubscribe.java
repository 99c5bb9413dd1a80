package com.daltalix.fhrinstruments.bean.response;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A subscribed circle, kept by id; DBHelper drops this table with the others.
 */
@DatabaseTable
public class CircleSubscribe {
    @DatabaseField(id = true)
    public int id;
}
