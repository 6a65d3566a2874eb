package com.meizu.store.oplog.point;

/**
 * name() returns each spelling exactly, and reordering changes every ordinal().
 */
public enum AppMcServiceEvent {
    /* 我的服务phoneselect点击 ea_tag= mc_service */
    app_mc_phoneselect,
    /* 我的服务mcycle点击 ea_tag=mc_mcycle */
    app_mc_mcycle,
    /* 我的服务marrive点击 ea_tag= mc_marrive */
    app_mc_marrive,
    /* 我的服务cmservice点击 ea_tag=mc_cmservice */
    app_mc_cmservice,
    /* 我的服务feedback点击 ea_tag=mc_feedback */
    app_mc_feedback,
}
