
-- ---------------------------------------------------------------------------------------------
-- platform (stand-in, stubs/com/sylarix/platform): users, grades, tasks, menus, companies, log
-- ---------------------------------------------------------------------------------------------
CREATE TABLE IF NOT EXISTS PrpDuser (
  UserCode varchar2(20) NOT NULL PRIMARY KEY,
  UserName varchar2(60),
  UserEName varchar2(60),
  Password varchar2(64),
  ComCode varchar2(20),
  ValidStatus varchar2(1),
  Flag varchar2(10)
);
CREATE TABLE IF NOT EXISTS UtiUserGrade (
  UserCode varchar2(20) NOT NULL,
  ComCode varchar2(20) NOT NULL,
  GradeCode varchar2(20) NOT NULL,
  ValidStatus varchar2(1),
  PRIMARY KEY (UserCode, ComCode, GradeCode)
);
CREATE TABLE IF NOT EXISTS UtiGradeTask (
  GradeCode varchar2(20) NOT NULL,
  TaskCode varchar2(100) NOT NULL,
  PRIMARY KEY (GradeCode, TaskCode)
);
CREATE TABLE IF NOT EXISTS UtiMenu (
  MenuId varchar2(20) NOT NULL PRIMARY KEY,
  UpperMenuId varchar2(20),
  MenuCName varchar2(100),
  Url varchar2(300),
  Target varchar2(30),
  DisplayNo number,
  Flag varchar2(10),
  MenuLevel number,
  ImageExpand varchar2(100),
  ImageCollapse varchar2(100),
  TaskCode varchar2(100),
  SystemCode varchar2(20),
  ValidStatus varchar2(1)
);
CREATE TABLE IF NOT EXISTS UtiMenuTask (
  MenuId varchar2(20) NOT NULL,
  TaskCode varchar2(100) NOT NULL,
  PRIMARY KEY (MenuId, TaskCode)
);
CREATE TABLE IF NOT EXISTS PrpUserGrade (
  UserCode varchar2(20) NOT NULL,
  TaskCode varchar2(100) NOT NULL,
  GroupCode varchar2(10),
  "VALUE" number
);
CREATE TABLE IF NOT EXISTS PrpDcompany (
  ComCode varchar2(20) NOT NULL PRIMARY KEY,
  ComCName varchar2(120),
  ComEName varchar2(120),
  AddressCName varchar2(200),
  AddressEName varchar2(200),
  PostCode varchar2(10),
  PhoneNumber varchar2(60),
  FaxNumber varchar2(60),
  UpperComCode varchar2(20),
  InsurerName varchar2(120),
  ComAttribute varchar2(10),
  ComType varchar2(10),
  ComLevel varchar2(10),
  Manager varchar2(30),
  AccLeader varchar2(30),
  Cashier varchar2(30),
  Accountant varchar2(30),
  Remark varchar2(200),
  NewComCode varchar2(20),
  ValidStatus varchar2(1),
  AcntUnit varchar2(20),
  ArticleCode varchar2(20),
  CenterFlag varchar2(1),
  OuterPayCode varchar2(20),
  InnerPayCode varchar2(20),
  Flag varchar2(10)
);
CREATE TABLE IF NOT EXISTS UtiLog (
  LogType varchar2(10),
  UserCode varchar2(20),
  UserName varchar2(60),
  ComCode varchar2(20),
  LoginComCode varchar2(20),
  SystemCode varchar2(20),
  RemoteAddr varchar2(60),
  Operation varchar2(60),
  Message varchar2(2000),
  LogTime date
);

-- platform / utiall (stand-ins): code tables, risks, classes, kinds, risk configuration, workflow models
CREATE TABLE IF NOT EXISTS PrpDcode (
  CodeType varchar2(30) NOT NULL,
  CodeCode varchar2(30) NOT NULL,
  CodeCName varchar2(120),
  CodeEName varchar2(120),
  UpperCode varchar2(30),
  NewCodeCode varchar2(30),
  ValidDate date,
  InvalidDate date,
  ValidStatus varchar2(1),
  Flag varchar2(10),
  PRIMARY KEY (CodeType, CodeCode)
);
CREATE TABLE IF NOT EXISTS PrpDrisk (
  RiskCode varchar2(10) NOT NULL PRIMARY KEY,
  RiskCName varchar2(120),
  RiskEName varchar2(120),
  ClassCode varchar2(10),
  Calculator varchar2(30),
  StartDate date,
  ValidStatus varchar2(1),
  Flag varchar2(10)
);
CREATE TABLE IF NOT EXISTS PrpDclass (
  ClassCode varchar2(10) NOT NULL PRIMARY KEY,
  ClassCName varchar2(120),
  ClassEName varchar2(120),
  ValidStatus varchar2(1),
  Flag varchar2(10)
);
CREATE TABLE IF NOT EXISTS PrpDkind (
  RiskCode varchar2(10) NOT NULL,
  KindCode varchar2(10) NOT NULL,
  KindCName varchar2(120),
  KindEName varchar2(120),
  CalculateFlag varchar2(1),
  ValidStatus varchar2(1),
  Flag varchar2(10),
  PRIMARY KEY (RiskCode, KindCode)
);
CREATE TABLE IF NOT EXISTS PrpDriskConfig (
  ComCode varchar2(20) NOT NULL,
  RiskCode varchar2(10) NOT NULL,
  ConfigCode varchar2(40) NOT NULL,
  ConfigName varchar2(120),
  ConfigValue varchar2(100),
  ConfigValueDesc varchar2(200),
  PRIMARY KEY (ComCode, RiskCode, ConfigCode)
);
CREATE TABLE IF NOT EXISTS SwfModelMain (
  ModelNo number NOT NULL PRIMARY KEY,
  ModelName varchar2(120),
  ModelType varchar2(10),
  ModelStatus varchar2(1)
);
CREATE TABLE IF NOT EXISTS SwfModelUse (
  ModelNo number NOT NULL,
  ComCode varchar2(20) NOT NULL,
  RiskCode varchar2(10) NOT NULL,
  ModelType varchar2(10) NOT NULL,
  PRIMARY KEY (ModelNo, ComCode, RiskCode, ModelType)
);

-- treaty account-delay settings (out BLFhAccDelayFacade)
CREATE TABLE IF NOT EXISTS FhAccDelay (
  TreatyNo varchar2(22) NOT NULL,
  AccPeriod varchar2(10) NOT NULL,
  PRIMARY KEY (TreatyNo, AccPeriod)
);

-- claim (stand-in, stubs/com/sylarix/claim): claims, compensations, registrations, workflow models and logs, bill numbers
CREATE TABLE IF NOT EXISTS PrpLclaim (
  BusinessFlag varchar2(100),
  BusinessNature varchar2(100),
  CaseNo varchar2(100),
  ClaimDate date,
  ClaimNo varchar2(100) NOT NULL,
  ClassCode varchar2(100),
  ComCode varchar2(100),
  Currency varchar2(100),
  DamageAddress varchar2(100),
  DamageCode varchar2(100),
  DamageName varchar2(100),
  DamageStartDate date,
  EndCaseDate date,
  EndCaseFlag varchar2(100),
  EndDate date,
  InsuredName varchar2(100),
  LossName varchar2(100),
  MakeCom varchar2(100),
  OperatorCode varchar2(100),
  PolicyNo varchar2(100),
  RegistNo varchar2(100),
  RiskCode varchar2(100),
  StartDate date,
  SumClaim number,
  SumPaid number,
  UnderWriteFlag varchar2(10),
  PRIMARY KEY (ClaimNo)
);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS BusinessFlag varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS BusinessNature varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS CaseNo varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS ClaimDate date;
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS ClassCode varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS ComCode varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS Currency varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS DamageAddress varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS DamageCode varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS DamageName varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS DamageStartDate date;
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS EndCaseDate date;
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS EndCaseFlag varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS EndDate date;
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS InsuredName varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS LossName varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS MakeCom varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS OperatorCode varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS PolicyNo varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS RegistNo varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS RiskCode varchar2(100);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS StartDate date;
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS SumClaim number;
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS SumPaid number;
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS UnderWriteFlag varchar2(10);
CREATE TABLE IF NOT EXISTS PrpLcompensate (
  ClaimNo varchar2(100),
  CompensateNo varchar2(100) NOT NULL,
  Currency varchar2(100),
  MakeCom varchar2(100),
  OperatorCode varchar2(100),
  PolicyNo varchar2(100),
  RiskCode varchar2(100),
  SumPaid number,
  SumThisPaid number,
  UnderWriteEndDate date,
  UnderWriteFlag varchar2(10),
  PRIMARY KEY (CompensateNo)
);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS ClaimNo varchar2(100);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS Currency varchar2(100);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS MakeCom varchar2(100);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS OperatorCode varchar2(100);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS PolicyNo varchar2(100);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS RiskCode varchar2(100);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS SumPaid number;
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS SumThisPaid number;
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS UnderWriteEndDate date;
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS UnderWriteFlag varchar2(10);
CREATE TABLE IF NOT EXISTS PrpLregist (
  ReportDate date,
  RegistNo varchar2(30) NOT NULL,
  PRIMARY KEY (RegistNo)
);
ALTER TABLE PrpLregist ADD COLUMN IF NOT EXISTS ReportDate date;
CREATE TABLE IF NOT EXISTS PrpLclaimLoss (
  InputDate date,
  ClaimNo varchar2(30) NOT NULL,
  SerialNo number NOT NULL,
  PRIMARY KEY (ClaimNo, SerialNo)
);
CREATE TABLE IF NOT EXISTS SwfLog (
  SubmitTime varchar2(100),
  FlowID varchar2(40) NOT NULL,
  LogNo number NOT NULL,
  ModelNo number,
  NodeNo number,
  NodeName varchar2(100),
  NodeType varchar2(20),
  NodeStatus varchar2(10),
  BusinessNo varchar2(40),
  PRIMARY KEY (FlowID, LogNo)
);
CREATE TABLE IF NOT EXISTS SwfPathLog (
  EndNodeNo number,
  StartNodeNo number,
  EndNodeName varchar2(100),
  Flag varchar2(100),
  FlowID varchar2(100) NOT NULL,
  ModelNo number,
  PathName varchar2(100),
  PathNo number NOT NULL,
  StartNodeName varchar2(100),
  PRIMARY KEY (FlowID, PathNo)
);
CREATE TABLE IF NOT EXISTS SwfNode (
  DeptName varchar2(100),
  EndFlag varchar2(100),
  Flag varchar2(100),
  HandleDept varchar2(100),
  HandlerCode varchar2(100),
  HandlerName varchar2(100),
  NodeName varchar2(100),
  NodeNo number NOT NULL,
  NodeType varchar2(100),
  TaskNo varchar2(100),
  TaskType varchar2(100),
  TimeLimit number,
  TypeFlag varchar2(100),
  BusinessNo varchar2(100),
  ExigenceGree varchar2(100),
  HandlerRange varchar2(100),
  KeyIn varchar2(100),
  PolicyNo varchar2(100),
  RiskCode varchar2(100),
  ScheduleID varchar2(100),
  ModelNo number NOT NULL,
  PRIMARY KEY (ModelNo, NodeNo)
);
CREATE TABLE IF NOT EXISTS SwfPath (
  ModelNo number NOT NULL,
  PathNo number NOT NULL,
  PathName varchar2(100),
  StartNodeNo number,
  EndNodeNo number,
  ConditionBusinessNo varchar2(40),
  PRIMARY KEY (ModelNo, PathNo)
);
CREATE TABLE IF NOT EXISTS UtiBillNo (
  TableName varchar2(40) NOT NULL,
  RiskCode varchar2(10) NOT NULL,
  ComCode varchar2(20) NOT NULL,
  BillYear number NOT NULL,
  MaxNo number,
  PRIMARY KEY (TableName, RiskCode, ComCode, BillYear)
);
