package com.example.applibrary.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Desc 描述：支付配置类
 */
@DatabaseTable(tableName = "PayBean")
public class PayBean {
    /**
     * 表记录id
     */
    @DatabaseField(generatedId = true)
    public int _id;

    @DatabaseField(columnName = "alipid")
    public String alipid;

    /**
     * 秘钥
     */
    @DatabaseField(columnName = "aliprivateKey")
    public String aliprivateKey;

    /**
     * 支付宝卖家id
     */
    @DatabaseField(columnName = "aliseller")
    public String aliseller;

    @DatabaseField(columnName = "wechatpid")
    public String wechatpid;

    /**
     * ORMLite creates instances through this no-argument constructor when it reads rows.
     */
    public PayBean() {

    }
}
