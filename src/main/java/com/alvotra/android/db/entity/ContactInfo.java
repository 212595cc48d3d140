/*
 * Holds one bill contact as plain strings: eight fields set together through the full constructor
 * or one at a time through setters, plus a separate ext value with its own accessor pair. No value
 * is checked or converted, and each getter returns exactly what was last stored, which is null
 * until set.
 */
package com.alvotra.android.db.entity;

/**
 * 账单联系人实体对象
 */
public class ContactInfo {

    /**
     * 姓名
     */
    protected String name;
    /**
     * 电话
     */
    protected String tel;

    /**
     * 地址
     */
    protected String addr;

    /**
     * 单位
     */
    protected String com;

    /**
     * 邮政编码
     */
    protected String em;

    /**
     * QQ,微信
     */
    protected String im;

    /**
     * 电子邮箱
     */
    protected String pe;

    /**
     * 短信
     */
    protected String ct;

    /**
     * 发短信和电话时,添加在电话号码后面的标识字符串
     */
    private String ext;


    /**
     * Returns the suffix kept apart from the other contact fields; neither constructor sets it, so
     * it stays null until setExt is called.
     */
    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public ContactInfo() {
    }

    /**
     * Takes the values in the order name, tel, addr, com, em, im, pe, ct; every parameter is a
     * String, so a positional swap by a caller compiles without warning. ext is left null.
     */
    public ContactInfo(String name, String tel, String addr, String com, String em, String im, String pe, String ct) {
        this.name = name;
        this.tel = tel;
        this.addr = addr;
        this.com = com;
        this.em = em;
        this.im = im;
        this.pe = pe;
        this.ct = ct;

    }

    /**
     * 设置用户姓名
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置电话
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * 设置公司
     */
    public void setCom(String com) {
        this.com = com;
    }

    /**
     * 设置邮政编码
     */
    public void setEm(String em) {
        this.em = em;
    }

    /**
     * 设置短信号码
     */
    public void setCt(String ct) {
        this.ct = ct;
    }

    /**
     * 设置QQ
     */
    public void setIm(String im) {
        this.im = im;
    }

    /**
     * 设置地址
     */
    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * 设置电子邮件
     */
    public void setPe(String pe) {
        this.pe = pe;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getCom() {
        return com;
    }

    public String getEm() {
        return em;
    }

    public String getCt() {
        return ct;
    }

    public String getIm() {
        return im;
    }

    public String getAddr() {
        return addr;
    }

    public String getPe() {
        return pe;
    }

    @Override
    public String toString() {
        // Prints com before addr, unlike the constructor order, and leaves ext out, so two objects
        // that differ only in ext print the same.
        return "ContactInfo { name=" + name
                + " ;tel=" + tel
                + " ;com=" + com
                + " ;em=" + em
                + " ;im=" + im
                + " ;addr=" + addr
                + " ;pe=" + pe
                + " ;ct=" + ct
                + " }";
    }

}
