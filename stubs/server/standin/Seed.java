// Stand-in for the app's back ends: the seed data of the stand-in server (courses, FAQ, banks,
// professions, notices, projects, units), as one JSON text. Nothing here is a reply; the APIs
// build every answer from it and from their state.
package standin;

final class Seed {
    private Seed() {
    }

    static final String JSON = """
{
  "prices": {"certBuy": "300.00", "certRenew": "200.00", "unitChange": "100.00"},
  "banks": ["中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行", "招商银行"],
  "units": [
    {"entName": "示例科技有限公司", "uniCreditCode": "91110000MA00000001", "busLicenseCode": "110000000000001",
     "taxNo": "91110000MA00000001", "address": "示例市示例区示例路1号", "adminPhone": "13800000000", "adminName": "张三"}
  ],
  "resources": {
    "bookUrl": ["授权书模板", "兹授权本单位经办人办理证书相关业务，特此授权。<br>单位（盖章）：<br>法定代表人（签字）：<br>日期："],
    "helpUrl": ["使用帮助", "1. 登录后在“我的单位”中加入或创建单位。<br>2. 在首页扫码完成登录或签名。<br>3. 证书在“订单”中购买、续费与下载。"],
    "serviceUrl": ["服务协议", "本服务协议为示例文本。"],
    "videoUrl": ["视频客服", "视频客服工作时间：工作日 9:00-17:00。"],
    "wordUrl": ["文字客服", "文字客服工作时间：工作日 9:00-17:00。"]
  },
  "filings": "示ICP备00000000号",
  "courseTypes": [{"dictLabel": "政策法规", "dictValue": 1}, {"dictLabel": "业务培训", "dictValue": 2}],
  "courses": [
    {"id": 1, "type": 1, "title": "招标投标法解读", "content": "招标投标法要点解读。", "lecturer": "李老师",
     "releaseUnit": "示例培训中心", "releaseDate": "2024-01-10", "trainHours": "2", "trainTime": "2024-01-15",
     "isRequired": "1", "lianJie": "https://www.example.com/course/1", "fuJianUrlArrary": [{"name": "招标投标法解读.txt", "file": "course1.txt"}]},
    {"id": 2, "type": 1, "title": "评标专家管理办法", "content": "评标专家的权利与义务。", "lecturer": "王老师",
     "releaseUnit": "示例培训中心", "releaseDate": "2024-02-01", "trainHours": "1", "trainTime": "2024-02-05",
     "isRequired": "0", "lianJie": "https://www.example.com/course/2", "fuJianUrlArrary": []},
    {"id": 3, "type": 2, "title": "电子评标系统操作", "content": "电子评标系统的基本操作。", "lecturer": "赵老师",
     "releaseUnit": "示例培训中心", "releaseDate": "2024-03-01", "trainHours": "3", "trainTime": "2024-03-08",
     "isRequired": "1", "lianJie": "https://www.example.com/course/3", "fuJianUrlArrary": []}
  ],
  "faq": [
    {"id": "1", "questionTitle": "如何更换绑定手机号？", "answer": "在“我的-基本信息”中选择更换手机号，依次验证原手机号和新手机号。", "releasDate": "2024-01-01"},
    {"id": "2", "questionTitle": "证书密码忘记怎么办？", "answer": "证书密码无法找回，请注销证书后重新申请。", "releasDate": "2024-01-02"},
    {"id": "3", "questionTitle": "如何申请停用？", "answer": "在首页“停用申请”中选择停用日期并填写原因，超出年度可停用天数时需上传附件。", "releasDate": "2024-01-03"}
  ],
  "bankBranches": [
    {"subName": "中国工商银行示例市分行营业部", "cnaps": "102100000001", "province": "北京市", "city": "北京市"},
    {"subName": "中国建设银行示例市中心支行", "cnaps": "105100000002", "province": "北京市", "city": "北京市"},
    {"subName": "招商银行示例市分行", "cnaps": "308100000003", "province": "上海市", "city": "上海市"}
  ],
  "professions": [
    {"id": 1, "ecpMajorId": "A", "ecpParentMajorId": "0", "majorCode": "A", "majorName": "工程类", "isLeaf": 0},
    {"id": 2, "ecpMajorId": "A01", "ecpParentMajorId": "A", "majorCode": "A01", "majorName": "房屋建筑工程", "isLeaf": 1},
    {"id": 3, "ecpMajorId": "A02", "ecpParentMajorId": "A", "majorCode": "A02", "majorName": "电力工程", "isLeaf": 1},
    {"id": 4, "ecpMajorId": "B", "ecpParentMajorId": "0", "majorCode": "B", "majorName": "货物类", "isLeaf": 0},
    {"id": 5, "ecpMajorId": "B01", "ecpParentMajorId": "B", "majorCode": "B01", "majorName": "电气设备", "isLeaf": 1},
    {"id": 6, "ecpMajorId": "B02", "ecpParentMajorId": "B", "majorCode": "B02", "majorName": "通信设备", "isLeaf": 1},
    {"id": 7, "ecpMajorId": "C", "ecpParentMajorId": "0", "majorCode": "C", "majorName": "服务类", "isLeaf": 0},
    {"id": 8, "ecpMajorId": "C01", "ecpParentMajorId": "C", "majorCode": "C01", "majorName": "工程监理", "isLeaf": 1},
    {"id": 9, "ecpMajorId": "A03", "ecpParentMajorId": "A", "majorCode": "A03", "majorName": "水利工程", "isLeaf": 1},
    {"id": 10, "ecpMajorId": "A04", "ecpParentMajorId": "A", "majorCode": "A04", "majorName": "市政工程", "isLeaf": 1},
    {"id": 11, "ecpMajorId": "B03", "ecpParentMajorId": "B", "majorCode": "B03", "majorName": "仪器仪表", "isLeaf": 1},
    {"id": 12, "ecpMajorId": "C02", "ecpParentMajorId": "C", "majorCode": "C02", "majorName": "造价咨询", "isLeaf": 1}
  ],
  "notices": [
    {"name": "系统通知", "content": "欢迎使用评标专家服务。请先完成实名认证并设置手写签名。"},
    {"name": "学习提醒", "content": "学习中心已上线新课程，请按时完成必修课程学习。"}
  ],
  "projects": [
    {"name": "示例变电站设备采购项目", "extractNo": "CQ-2024-001", "bidAddress": "示例市示例区示例大街1号",
     "bidProfession": "电气设备", "pmName": "周经理", "pmPhoneNumber": "13900000001",
     "extractor": "吴老师", "extractorPhonenumber": "13900000002", "daysFromToday": -10, "score": "92"},
    {"name": "示例办公楼施工项目", "extractNo": "CQ-2024-002", "bidAddress": "示例市示例区示例路8号",
     "bidProfession": "房屋建筑工程", "pmName": "郑经理", "pmPhoneNumber": "13900000003",
     "extractor": "孙老师", "extractorPhonenumber": "13900000004", "daysFromToday": 7, "score": "88"}
  ],
  "workUnits": ["示例电力设计院", "示例建设集团有限公司", "示例大学", "示例工程咨询有限公司"],
  "yearlyBlockDuration": 60,
  "versions": [
    {"versionNumber": "0#1.0", "versionDesc": "首个版本。", "publishTime": "2024-01-01 10:00:00"}
  ]
}
""";
}
