package com.alrilix.momo.personal.model;

/** The logged-in user. */
public class PersonalInfo {
    public String userid;
    public String headpho;
}
