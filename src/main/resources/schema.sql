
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

-- BEGIN generated tables
-- Written by a generator from the SQL of the DB classes, the Dto field types and the hand-written
-- SQL of the code.
CREATE TABLE IF NOT EXISTS accarticlebalance (
  itemcode varchar2(255),
  balancesource varchar2(255),
  directionidx varchar2(255),
  yearmonth varchar2(255)
);
CREATE TABLE IF NOT EXISTS AccBankAccount (
  AccountCode varchar2(255),
  CenterCode varchar2(255),
  bankcode varchar2(255),
  itemCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS accbookcurrency (
  currencyCode varchar2(255),
  currencyname varchar2(1000)
);
CREATE TABLE IF NOT EXISTS AccMainVoucher (
  VoucherType varchar2(255),
  GenerateWay varchar2(255),
  CenterCode varchar2(255),
  BranchCode varchar2(255),
  YearMonth varchar2(255),
  VoucherNo varchar2(255),
  AccBookType varchar2(255),
  AccBookCode varchar2(255),
  VoucherDate date,
  AuxNumber decimal(20,6),
  OperatorBranch varchar2(255),
  OperatorCode varchar2(255),
  ApproverBranch varchar2(255),
  ApproverCode varchar2(255),
  GeneBranch varchar2(255),
  GeneCode varchar2(255),
  ApproveDate date,
  GeneDate date,
  VoucherFlag varchar2(255),
  ErrorReason varchar2(4000),
  Flag varchar2(255),
  TreatyNo varchar2(255),
  ThirdVoucher varchar2(255)
);
CREATE TABLE IF NOT EXISTS AccMonthTrace (
  CenterCode varchar2(255),
  AccBookType varchar2(255),
  AccBookCode varchar2(255),
  YearMonth varchar2(255),
  AccMonthStat varchar2(255),
  ConvYearMonth varchar2(255),
  NumOrder varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS AccNumOrder (
  CenterCode varchar2(255),
  BranchCode varchar2(255),
  AccBookType varchar2(255),
  AccBookCode varchar2(255),
  YearMonth varchar2(255),
  NumBegin decimal(20,6),
  NumEnd decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS AccSubDirection (
  AccBookType varchar2(255),
  AccBookCode varchar2(255),
  CenterCode varchar2(255),
  DirectionCode varchar2(255),
  ItemCode varchar2(255),
  DirectionIdx varchar2(255),
  DirectionOther varchar2(255),
  ValidStatus varchar2(255),
  IdxOriginLen decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS AccSubVoucher (
  SuffixNo decimal(20,6),
  VoucherNo varchar2(255),
  BranchCode varchar2(255),
  CenterCode varchar2(255),
  YearMonth varchar2(255),
  AccBookType varchar2(255),
  AccBookCode varchar2(255),
  VoucherDate date,
  ItemCode varchar2(255),
  DirectionCode varchar2(255),
  DirectionIdx varchar2(255),
  DirectionIdxName varchar2(1000),
  DirectionOther varchar2(255),
  Direction varchar2(255),
  F00 varchar2(255),
  F01 varchar2(255),
  F02 varchar2(255),
  F03 varchar2(255),
  F04 varchar2(255),
  F05 varchar2(255),
  F06 varchar2(255),
  F07 varchar2(255),
  F08 varchar2(255),
  F09 varchar2(255),
  F10 varchar2(255),
  F11 varchar2(255),
  F12 varchar2(255),
  F13 varchar2(255),
  F14 varchar2(255),
  F15 varchar2(255),
  F16 varchar2(255),
  F17 varchar2(255),
  F18 varchar2(255),
  F19 varchar2(255),
  F20 varchar2(255),
  F21 varchar2(255),
  F22 varchar2(255),
  F23 varchar2(255),
  F24 varchar2(255),
  F25 varchar2(255),
  F26 varchar2(255),
  F27 varchar2(255),
  F28 varchar2(255),
  F29 varchar2(255),
  F30 varchar2(255),
  F31 varchar2(255),
  F32 varchar2(255),
  F33 varchar2(255),
  F34 varchar2(255),
  F35 varchar2(255),
  F36 varchar2(255),
  F37 varchar2(255),
  F38 varchar2(255),
  F39 varchar2(255),
  F40 varchar2(255),
  S01 varchar2(255),
  S02 varchar2(255),
  S03 varchar2(255),
  S04 varchar2(255),
  S05 varchar2(255),
  S06 varchar2(255),
  S07 varchar2(255),
  S08 varchar2(255),
  S09 varchar2(255),
  S10 varchar2(255),
  Remark varchar2(4000),
  CheckNo varchar2(255),
  Currency varchar2(255),
  ExchangeRate decimal(20,6),
  DebitSource decimal(20,6),
  CreditSource decimal(20,6),
  DebitDest decimal(20,6),
  CreditDest decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS acctaxrate (
  vattaxrate decimal(20,6),
  centercode varchar2(255),
  taxkind varchar2(255),
  flag varchar2(255),
  kindcode varchar2(255),
  riskcode varchar2(255),
  classcode varchar2(255)
);
CREATE TABLE IF NOT EXISTS AccVoucherNo (
  CenterCode varchar2(255),
  AccBookType varchar2(255),
  AccBookCode varchar2(255),
  YearMonth varchar2(255),
  VoucherNo decimal(20,6),
  MaxFlag varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FciReclause (
  RepolicyNo varchar2(255),
  SerialNo decimal(20,6),
  YourPolicyNo varchar2(255),
  ClauseCode varchar2(4000),
  ClauseTitle varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FciRecoins (
  RepolicyNo varchar2(255),
  SerialNo decimal(20,6),
  YourPolicyNo varchar2(255),
  CoinsType varchar2(255),
  CoinsCode varchar2(255),
  CoinsName varchar2(1000),
  ShareRate decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FciReitem (
  RepolicyNo varchar2(255),
  SerialNo decimal(20,6),
  YourPolicyNo varchar2(255),
  RiskCode varchar2(255),
  KindCode varchar2(255),
  ItemCode varchar2(255),
  ItemName varchar2(1000),
  ItemAddr varchar2(1000),
  Currency varchar2(255),
  Amount decimal(20,6),
  Rate decimal(20,6),
  Premium decimal(20,6),
  CalculateFlag varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FciRepolicy (
  accFlag varchar2(255),
  repolicyNo varchar2(255),
  PolicyNo varchar2(255),
  NoticeNo varchar2(255),
  DangerNo decimal(20,6),
  ProposalNo varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  ComCode varchar2(255),
  ComName varchar2(1000),
  UwYear varchar2(255),
  ReportDate varchar2(255),
  InsuredName varchar2(1000),
  PeriodFlag varchar2(255),
  StartDate varchar2(255),
  EndDate varchar2(255),
  ItemName varchar2(1000),
  Currency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  OutShareRate decimal(20,6),
  BaseRate decimal(20,6),
  BaseAmount decimal(20,6),
  BasePremium decimal(20,6),
  CommRate decimal(20,6),
  Commission decimal(20,6),
  BrokerageRate decimal(20,6),
  Brokerage decimal(20,6),
  TaxRate decimal(20,6),
  Tax decimal(20,6),
  OthRate decimal(20,6),
  OthFee decimal(20,6),
  PayTimes decimal(20,6),
  EndorTimes decimal(20,6),
  BusinessFlag varchar2(255),
  ReinsType varchar2(255),
  Remarks varchar2(4000),
  MakeComCode varchar2(255),
  CreaterCode varchar2(255),
  CreateDate varchar2(255),
  UpdaterCode varchar2(255),
  UpdateDate varchar2(255),
  SendFlag varchar2(255),
  UnderWriteEndDate varchar2(255),
  UnderWriteCode varchar2(255),
  UnderWriteFlag varchar2(255),
  EndorseFlag varchar2(255),
  businessnature varchar2(255),
  policybiztype varchar2(255),
  policytype varchar2(255),
  businesstype1 varchar2(255),
  businesstype varchar2(255),
  othflag varchar2(255),
  businessprovince varchar2(255),
  businesstown varchar2(255),
  businesscounty varchar2(255),
  businessareaname varchar2(1000),
  manageRate decimal(20,6),
  manageCharge decimal(20,6),
  notaxpremium decimal(20,6),
  taxfee decimal(20,6),
  brokerageTaxFee decimal(20,6),
  brokerageTaxFeeWh decimal(20,6),
  brokerageTaxFeeEs decimal(20,6),
  taxFlag varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FciRetot (
  RepolicyNo varchar2(255),
  YourPolicyNo varchar2(255),
  SCurrency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  ExchRate decimal(20,6),
  TCurrency varchar2(255),
  AmountEx decimal(20,6),
  PremiumEx decimal(20,6),
  Flag varchar2(255),
  RiskCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FcoAbstract (
  Currency varchar2(255),
  Amount decimal(20,6),
  ShareRate decimal(20,6),
  Premium decimal(20,6),
  Repolicyno varchar2(255),
  TreatyNo varchar2(255),
  ReinsMode varchar2(255),
  SectionNo varchar2(255),
  Flag varchar2(255),
  BelongType varchar2(255),
  noTaxPremium decimal(20,6),
  taxflag varchar2(255),
  vatTaxRate decimal(20,6),
  taxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FcoClause (
  NoticeNo varchar2(255),
  SerialNo decimal(20,6),
  ClauseCode varchar2(4000),
  ClauseTitle varchar2(4000)
);
CREATE TABLE IF NOT EXISTS FcoCoins (
  NoticeNo varchar2(255),
  PolicyNo varchar2(255),
  SerialNo decimal(20,6),
  CoinsType varchar2(255),
  CoinsCode varchar2(255),
  CoinsName varchar2(1000),
  ShareRate decimal(20,6),
  RetentionRate decimal(20,6),
  RetentionFlag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FcoFac (
  CurrencyFlag varchar2(255),
  SignedLine decimal(20,6),
  RepolicyNo varchar2(255),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  PayCode varchar2(255),
  PayName varchar2(1000),
  SignedComm decimal(20,6),
  TaxRate decimal(20,6),
  OthRate decimal(20,6),
  CommitFlag varchar2(255),
  ReinsType varchar2(255),
  FacFlag varchar2(255),
  withholdflag varchar2(255),
  FReinsCode varchar2(255),
  FReinsName varchar2(1000),
  OfferedLine decimal(20,6),
  OfferedComm decimal(20,6),
  ReinsNo decimal(20,6),
  CommitDate date,
  NetFlag varchar2(255),
  CalFlag varchar2(255),
  Flag varchar2(255),
  Rate decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FcoItem (
  NoticeNo varchar2(255),
  PolicyNo varchar2(255),
  SerialNo decimal(20,6),
  RiskCode varchar2(255),
  KindCode varchar2(255),
  ItemName varchar2(1000),
  ItemAddr varchar2(1000),
  Contractor varchar2(255),
  PostCode varchar2(255),
  WellType varchar2(255),
  Deep decimal(20,6),
  Currency varchar2(255),
  Amount decimal(20,6),
  SumAccumulate decimal(20,6),
  Rate decimal(20,6),
  CalculateFlag varchar2(255),
  Premium decimal(20,6),
  Nopay varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FcoPlane (
  NoticeNo varchar2(255),
  PolicyNo varchar2(255),
  SerialNo decimal(20,6),
  PlaneNo varchar2(255),
  PlaneType varchar2(255),
  MakeYear varchar2(255),
  SeatCount decimal(20,6),
  FlyRange varchar2(255),
  RiskCode varchar2(255),
  PassengerFlux varchar2(255),
  GoodsFlux varchar2(255),
  MaxPlaneValue decimal(20,6),
  AverageValue decimal(20,6),
  TowerH decimal(20,6),
  TowerW decimal(20,6),
  TowerL decimal(20,6),
  PlaneUsage varchar2(255),
  PeriodFlag varchar2(255),
  LeaseMode varchar2(255),
  StartDate date,
  EndDate date,
  Remarks varchar2(4000),
  RecoverFlag varchar2(255),
  ValidFlag varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FcoPolicy (
  NoticeNo varchar2(255),
  PolicyNo varchar2(255),
  UwYear varchar2(255),
  RiskCode varchar2(255),
  InsuredName varchar2(1000),
  BusinessFlag varchar2(255),
  Currency varchar2(255),
  MainPolicyNo varchar2(255),
  ContractNo varchar2(255),
  ClassCode varchar2(255),
  ComCode varchar2(255),
  comName varchar2(1000),
  ReportDate date,
  RegionCode varchar2(255),
  StartDate date,
  EndDate date,
  StartFixDate date,
  EndFixDate date,
  StartAddDate date,
  EndAddDate date,
  BusinessNature varchar2(255),
  ProductNature varchar2(255),
  Region varchar2(255),
  RetroActive date,
  RegionFlag varchar2(255),
  ClaimFlag varchar2(255),
  CrestaZone varchar2(255),
  ConstructStru varchar2(255),
  ConstructAge decimal(20,6),
  QuakeGrade varchar2(255),
  ItemName varchar2(1000),
  ItemAddr varchar2(1000),
  TransMode varchar2(255),
  ConveyCode varchar2(255),
  ConveyName varchar2(1000),
  ConveyType varchar2(255),
  ConveyFlag varchar2(255),
  MakeYear varchar2(255),
  Distance varchar2(255),
  ConveyGrade varchar2(255),
  Tonnage decimal(20,6),
  LoadTon decimal(20,6),
  Amount decimal(20,6),
  SumAccumulate decimal(20,6),
  SumSale decimal(20,6),
  Rate decimal(20,6),
  Premium decimal(20,6),
  BrokerageRate decimal(20,6),
  Brokerage decimal(20,6),
  NetPremium decimal(20,6),
  RiskKind varchar2(255),
  NopayDesc varchar2(255),
  PayTimes decimal(20,6),
  EndorTimes decimal(20,6),
  Remarks varchar2(4000),
  MakeComCode varchar2(255),
  CreaterCode varchar2(255),
  CreateDTime varchar2(255),
  UpdaterCode varchar2(255),
  UpdateDTime varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FcoRecoins (
  PayCode varchar2(255),
  ShareRate decimal(20,6),
  repolicyNo varchar2(255),
  CoinsCode varchar2(255),
  CoinsType varchar2(255),
  CoinsName varchar2(1000),
  RetentionRate decimal(20,6),
  RetentionFlag varchar2(255),
  TtyShareRate decimal(20,6),
  FacShareRate decimal(20,6),
  PayName varchar2(1000)
);
CREATE TABLE IF NOT EXISTS FcoRepolicy (
  PolicyNo varchar2(255),
  repolicyNo varchar2(255),
  DangerNo decimal(20,6),
  InsuredName varchar2(1000),
  StartDate date,
  EndDate date,
  RiskCode varchar2(255),
  BaseRate decimal(20,6),
  Amount decimal(20,6),
  Premium decimal(20,6),
  ClassCode varchar2(255),
  UnderWriteFlag varchar2(255),
  ComCode varchar2(255),
  ComName varchar2(1000),
  Currency varchar2(255),
  NoticeNo varchar2(255),
  ProposalNo varchar2(255),
  EnquiryNo varchar2(255),
  UwYear varchar2(255),
  ReportDate date,
  PeriodFlag varchar2(255),
  ItemName varchar2(1000),
  BaseAmount decimal(20,6),
  BasePremium decimal(20,6),
  ShareRate decimal(20,6),
  Reamount decimal(20,6),
  Repremium decimal(20,6),
  BrokerageRate decimal(20,6),
  Brokerage decimal(20,6),
  NetPremium decimal(20,6),
  TaxRate decimal(20,6),
  PayTimes decimal(20,6),
  EndorTimes decimal(20,6),
  BusinessFlag varchar2(255),
  ReinsType varchar2(255),
  Remarks varchar2(4000),
  MakeComCode varchar2(255),
  CreaterCode varchar2(255),
  CreateDate date,
  UpdaterCode varchar2(255),
  UpdateDate date,
  SendFlag varchar2(255),
  UnderWriteEndDate date,
  UnderWriteCode varchar2(255),
  CoinsFlag varchar2(255),
  ReinsureFlag varchar2(255),
  EndorseFlag varchar2(255),
  AcceptEnquiryNo varchar2(255),
  businessnature varchar2(255),
  policybiztype varchar2(255),
  policytype varchar2(255),
  businesstype1 varchar2(255),
  businesstype varchar2(255),
  othflag varchar2(255),
  businessprovince varchar2(255),
  businesstown varchar2(255),
  businesscounty varchar2(255),
  businessareaname varchar2(1000),
  Flag varchar2(255),
  noTaxPremium decimal(20,6),
  taxFee decimal(20,6),
  baseNoTaxPremium decimal(20,6),
  baseTaxFee decimal(20,6),
  noTaxRePremium decimal(20,6),
  reTaxFee decimal(20,6),
  netNoTaxPremium decimal(20,6),
  netTaxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FcoRetot (
  NoticeNo varchar2(255),
  Repolicyno varchar2(255),
  TCurrency varchar2(255),
  ExchRate decimal(20,6),
  Scurrency varchar2(255),
  policyNo varchar2(255),
  dangerNo decimal(20,6),
  RiskCode varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  AmountEx decimal(20,6),
  PremiumEx decimal(20,6),
  Flag varchar2(255),
  noTaxPremium decimal(20,6),
  taxFee decimal(20,6),
  noTaxPremiumEx decimal(20,6),
  taxFeeEx decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FcoShare (
  RepolicyNo varchar2(255),
  Amount decimal(20,6),
  Currency varchar2(255),
  TreatyNo varchar2(255),
  ReinsMode varchar2(255),
  ReinsCode varchar2(255),
  SerialNo decimal(20,6),
  ClassCode varchar2(255),
  RefNo varchar2(255),
  SectionNo varchar2(255),
  ReinsType varchar2(255),
  ReinsNo decimal(20,6),
  ReinsName varchar2(1000),
  FReinsCode varchar2(255),
  FReinsName varchar2(1000),
  ShareRate decimal(20,6),
  Premium decimal(20,6),
  CurrencyFlag varchar2(255),
  PayTimes decimal(20,6),
  Remarks varchar2(4000),
  Flag varchar2(255),
  noTaxPremium decimal(20,6),
  taxflag varchar2(255),
  vatTaxRate decimal(20,6),
  taxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FcoSpecial (
  NoticeNo varchar2(255),
  PolicyNo varchar2(255),
  ReinsNo decimal(20,6),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  FReinsCode varchar2(255),
  FReinsName varchar2(1000),
  PayCode varchar2(255),
  PayName varchar2(1000),
  ShareRate decimal(20,6),
  CommRate decimal(20,6),
  TaxRate decimal(20,6),
  OthRate decimal(20,6),
  NetFlag varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FcoTot (
  NoticeNo varchar2(255),
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  SCurrency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  ExchRate decimal(20,6),
  TCurrency varchar2(255),
  AmountEx decimal(20,6),
  PremiumEx decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FcrPolicy (
  ReportComCode varchar2(255),
  MakeComCode varchar2(255),
  AccPeriod varchar2(255),
  UwYear varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  Currency varchar2(255),
  PolicyNo varchar2(255),
  InsuredName varchar2(1000),
  OperateDate date,
  StartDate date,
  EndDate date,
  ItemName varchar2(1000),
  ItemAddress varchar2(1000),
  LongLatitude varchar2(255),
  Rate decimal(20,6),
  SumAmount decimal(20,6),
  SumPremium decimal(20,6),
  RealPremium decimal(20,6),
  ReinsAmount decimal(20,6),
  ReinsPremium decimal(20,6),
  Remark varchar2(4000),
  InputDate date,
  ComCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FcrTotalPolicy (
  ReportComCode varchar2(255),
  MakeComCode varchar2(255),
  AccPeriod varchar2(255),
  UwYear varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  Currency varchar2(255),
  OperateMonth1 varchar2(255),
  OperateCount1 decimal(20,6),
  SumAmount1 decimal(20,6),
  SumPremium1 decimal(20,6),
  RealPremium1 decimal(20,6),
  ReinsAmount1 decimal(20,6),
  ReinsPremium1 decimal(20,6),
  Remark1 varchar2(4000),
  OperateMonth2 varchar2(255),
  OperateCount2 decimal(20,6),
  SumAmount2 decimal(20,6),
  SumPremium2 decimal(20,6),
  RealPremium2 decimal(20,6),
  ReinsAmount2 decimal(20,6),
  ReinsPremium2 decimal(20,6),
  Remark2 varchar2(4000),
  OperateMonth3 varchar2(255),
  OperateCount3 decimal(20,6),
  SumAmount3 decimal(20,6),
  SumPremium3 decimal(20,6),
  RealPremium3 decimal(20,6),
  ReinsAmount3 decimal(20,6),
  ReinsPremium3 decimal(20,6),
  Remark3 varchar2(4000),
  SumAmount decimal(20,6),
  SumPremium decimal(20,6),
  RealPremium decimal(20,6),
  ReinsAmount decimal(20,6),
  ReinsPremium decimal(20,6),
  Remark varchar2(4000),
  InputDate date,
  ComCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FeoAcceptDangerUnit (
  enquiryNo varchar2(255),
  enquiryType varchar2(255),
  certiNo varchar2(255),
  policyNo varchar2(255),
  riskCode varchar2(255),
  dangerNo decimal(20,6),
  dangerDesc varchar2(255),
  addressName varchar2(1000),
  riskLevel varchar2(255),
  riskLevelDesc varchar2(255),
  itemKind varchar2(255),
  itemKindDesc varchar2(255),
  currency varchar2(255),
  amount decimal(20,6),
  premium decimal(20,6),
  disFee decimal(20,6),
  dangerShare decimal(20,6),
  retCurrency varchar2(255),
  retentionValue decimal(20,6),
  remarks varchar2(4000),
  endorseTimes decimal(20,6),
  groupFlag varchar2(255),
  coinsFlag varchar2(255),
  quantity decimal(20,6),
  unitAmount decimal(20,6),
  limitAmount decimal(20,6),
  rationType varchar2(255),
  ZHflag varchar2(255),
  dumRiskCode varchar2(255),
  acceptanceFlag varchar2(255),
  limitTreatyNo varchar2(255),
  acceptanceLimitAmount decimal(20,6),
  acceptanceAmount decimal(20,6),
  overShareRate decimal(20,6),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FeoAcceptEnquiry (
  enquiryNo varchar2(255),
  enquiryType varchar2(255),
  certiNo varchar2(255),
  policyNo varchar2(255),
  dangerNo decimal(20,6),
  classCode varchar2(255),
  riskCode varchar2(255),
  insuredName varchar2(1000),
  insuredAddress varchar2(1000),
  comCode varchar2(255),
  startDate date,
  endDate date,
  currency varchar2(255),
  sumAmount decimal(20,6),
  sumPremium decimal(20,6),
  remarks varchar2(4000),
  createDate date,
  createUserCode varchar2(255),
  createComCode varchar2(255),
  acceptanceFlag varchar2(255),
  verifyFlag varchar2(255),
  verifyUserCode varchar2(255),
  verifyComCode varchar2(255),
  verifyDate date,
  reinsHandleText varchar2(4000),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FeoCoins (
  EnquiryNo varchar2(255),
  ProposalNo varchar2(255),
  PolicyNo varchar2(255),
  EndorseNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  CoinsCode varchar2(255),
  CoinsName varchar2(1000),
  CoinsType varchar2(255),
  CoinsRate decimal(20,6),
  Currency varchar2(255),
  CoinsAmount decimal(20,6),
  CoinsPremium decimal(20,6),
  MiddleCostFee decimal(20,6),
  ChiefFlag varchar2(255),
  ProportionFlag varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FeoEngage (
  EnquiryNo varchar2(255),
  ProposalNo varchar2(255),
  PolicyNo varchar2(255),
  EndorseNo varchar2(255),
  DangerNo decimal(20,6),
  RiskCode varchar2(255),
  SerialNo decimal(20,6),
  ClauseCode varchar2(4000),
  ClauseTitle varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FeoEnquiry (
  VerifyFlag varchar2(255),
  DangerNo decimal(20,6),
  FacFlag varchar2(255),
  FacShare decimal(20,6),
  SpecialFacShare decimal(20,6),
  compensateno varchar2(255),
  PolicyNo varchar2(255),
  SpecialFacFlag varchar2(255),
  EnquiryType varchar2(255),
  EnquiryNo varchar2(255),
  EndorseNo varchar2(255),
  VerifierCode varchar2(255),
  VerifyDate date,
  ProposalNo varchar2(255),
  ConnectionNo varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  Reinsured varchar2(255),
  InsuredName varchar2(1000),
  InsuredAddress varchar2(1000),
  StartDate date,
  EndDate date,
  Currency varchar2(255),
  SumAmount decimal(20,6),
  Rate decimal(20,6),
  SumPremium decimal(20,6),
  BaseShare decimal(20,6),
  Remarks varchar2(4000),
  OperatorCode varchar2(255),
  CreateDate date,
  ReinsHandleText varchar2(4000),
  ModifierCode varchar2(255),
  ModifyDate date,
  Flag varchar2(255),
  DeductibleText varchar2(4000),
  businessnature varchar2(255),
  policybiztype varchar2(255),
  policytype varchar2(255),
  businesstype1 varchar2(255),
  businesstype varchar2(255),
  othflag varchar2(255),
  businessprovince varchar2(255),
  businesstown varchar2(255),
  businesscounty varchar2(255),
  businessareaname varchar2(1000),
  coinsFacType varchar2(255)
);
CREATE TABLE IF NOT EXISTS FeoItem (
  enquiryNo varchar2(255),
  proposalNo varchar2(255),
  policyNo varchar2(255),
  endorseNo varchar2(255),
  dangerNo decimal(20,6),
  riskCode varchar2(255),
  serialNo decimal(20,6),
  kindCode varchar2(255),
  kindName varchar2(1000),
  itemName varchar2(1000),
  itemAddress varchar2(1000),
  currency varchar2(255),
  amount decimal(20,6),
  rate decimal(20,6),
  premium decimal(20,6),
  calculateFlag varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FeoParticular (
  EnquiryNo varchar2(255),
  ParticularNo varchar2(255),
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  Reinsured varchar2(255),
  InsuredName varchar2(1000),
  StartDate date,
  EndDate date,
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  FinalReinsCode varchar2(255),
  FinalReinsName varchar2(1000),
  ItemAddress varchar2(1000),
  ItemName varchar2(1000),
  BaseShare decimal(20,6),
  ShareRate decimal(20,6),
  CommRate decimal(20,6),
  TaxRate decimal(20,6),
  OthRate decimal(20,6),
  Region varchar2(255),
  SumAccumulate decimal(20,6),
  SumSale decimal(20,6),
  Distance varchar2(255),
  ConveyName varchar2(1000),
  MakeYear varchar2(255),
  ConveyFlag varchar2(255),
  Currency varchar2(255),
  Amount decimal(20,6),
  Rate decimal(20,6),
  Premium decimal(20,6),
  Remarks varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FeoParticularEngage (
  EnquiryNo varchar2(255),
  ParticularNo varchar2(255),
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  SerialNo decimal(20,6),
  ClauseCode varchar2(4000),
  ClauseTitle varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FeoParticularTot (
  EnquiryNo varchar2(255),
  ParticularNo varchar2(255),
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  SCurrency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  ExchRate decimal(20,6),
  TCurrency varchar2(255),
  AmountEx decimal(20,6),
  PremiumEx decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FeoReinsReceive (
  EnquiryNo varchar2(255),
  ProposalNo varchar2(255),
  PolicyNo varchar2(255),
  EndorseNo varchar2(255),
  DangerNo decimal(20,6),
  RiskCode varchar2(255),
  SerialNo decimal(20,6),
  ReinsCode varchar2(255),
  ReinsType varchar2(255),
  ReinsName varchar2(1000),
  FinalReinsCode varchar2(255),
  FinalReinsName varchar2(1000),
  PayCode varchar2(255),
  PayName varchar2(1000),
  ShareRate decimal(20,6),
  CommRate decimal(20,6),
  TaxRate decimal(20,6),
  OthRate decimal(20,6),
  CurrencyFlag varchar2(255),
  FacFlag varchar2(255),
  Flag varchar2(255),
  certino varchar2(255),
  deductiblevalue decimal(20,6),
  withholdflag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FeoReinsVerify (
  enquiryNo varchar2(255),
  ProposalNo varchar2(255),
  PolicyNo varchar2(255),
  EndorseNo varchar2(255),
  DangerNo decimal(20,6),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  SerialNo decimal(20,6),
  VerifierCode varchar2(255),
  VerifyDate date,
  VerifyText varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FeoReinsWflog (
  enquiryNo varchar2(255),
  modelNo varchar2(255),
  businessNo varchar2(255),
  enquiryType varchar2(255),
  certiNo varchar2(255),
  dangerNo decimal(20,6),
  classCode varchar2(255),
  riskCode varchar2(255),
  serialNo decimal(20,6),
  verifyUserCode varchar2(255),
  verifyComCode varchar2(255),
  verifyDate date,
  verifyText varchar2(4000),
  nodeStatus varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FeoTot (
  EnquiryNo varchar2(255),
  ProposalNo varchar2(255),
  PolicyNo varchar2(255),
  EndorseNo varchar2(255),
  DangerNo decimal(20,6),
  RiskCode varchar2(255),
  SCurrency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  ExchRate decimal(20,6),
  TCurrency varchar2(255),
  AmountEx decimal(20,6),
  PremiumEx decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FgoBranchD (
  payCode varchar2(255),
  classCode varchar2(255),
  Currency varchar2(255),
  Premium decimal(20,6),
  treatyNo varchar2(255),
  payDate date,
  accFlag varchar2(255),
  payValue decimal(20,6),
  accNo varchar2(255),
  CertifyNo varchar2(255),
  SerialNo decimal(20,6),
  AccPeriod varchar2(255),
  ComCode varchar2(255),
  OSLoss decimal(20,6),
  Flag varchar2(255),
  ReinsClassCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FgoRePlan (
  certifyNo varchar2(255),
  classCode varchar2(255),
  payType varchar2(255),
  uwYear varchar2(255),
  accPeriod varchar2(255),
  serialNo decimal(20,6),
  treatyNo varchar2(255),
  reinsCode varchar2(255),
  reinsName varchar2(1000),
  currency varchar2(255),
  payValue decimal(20,6),
  payDate date,
  accFlag varchar2(255),
  accNo varchar2(255),
  flag varchar2(255),
  reinsClassCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhCoins (
  treatyNo varchar2(255),
  coinsCode varchar2(255),
  coinsName varchar2(1000),
  shareRate decimal(20,6),
  chiefFlag varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhCoinsCompany (
  comCode varchar2(255),
  comName varchar2(1000),
  treatyNo varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhCoinsRisk (
  riskCode varchar2(255),
  riskName varchar2(1000),
  treatyNo varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhCoinsTreaty (
  treatyNo varchar2(255),
  startDate date,
  endDate date,
  stateFlag varchar2(255),
  exTreatyNo varchar2(255),
  optType varchar2(255),
  treatyName varchar2(1000),
  treatyEName varchar2(1000),
  coinsType varchar2(255),
  uwYear varchar2(255),
  extendDate date,
  coinsPremiumType varchar2(255),
  commRate decimal(20,6),
  taxRate decimal(20,6),
  manageRate decimal(20,6),
  extendFlag varchar2(255),
  remarks varchar2(4000),
  createrCode varchar2(255),
  createDate date,
  updaterCode varchar2(255),
  updateDate date,
  underwriteCode varchar2(255),
  underwriteendDate date,
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhCommRate (
  treatyNo varchar2(255),
  serialNo decimal(20,6),
  lowPaidRate decimal(20,6),
  upperPaidRate decimal(20,6),
  commRate decimal(20,6),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhCommRateSub (
  TreatyNo varchar2(255),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  SerialNo decimal(20,6),
  LowPaidRate decimal(20,6),
  UpperPaidRate decimal(20,6),
  CommRate decimal(20,6),
  CommRate1 decimal(20,6),
  CommRate2 decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhExchRate (
  TreatyNo varchar2(255),
  ExchDate date,
  Base decimal(20,6),
  BaseCurrency varchar2(255),
  ExchCurrency varchar2(255),
  ExchRate decimal(20,6),
  ValidStatus varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhExItemKind (
  itemKind varchar2(255),
  treatyNo varchar2(255),
  riskCode varchar2(255),
  sectionNo varchar2(255),
  itemKindDesc varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhFinalReins (
  ShareRate decimal(20,6),
  TreatyNo varchar2(255),
  withHoldFlag varchar2(255),
  FReinsCode varchar2(255),
  ReinsCode varchar2(255),
  CFlag varchar2(255),
  ReinsName varchar2(1000),
  FReinsName varchar2(1000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhInterest (
  itemRate decimal(20,6),
  belongType varchar2(255),
  itemNo varchar2(255),
  treatyNo varchar2(255),
  currency varchar2(255),
  accPeriod varchar2(255),
  rate decimal(20,6),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhItem (
  ItemRate decimal(20,6),
  TreatyNo varchar2(255),
  ItemNo varchar2(255),
  SectionNo varchar2(255),
  ItemMode varchar2(255),
  CleanMode varchar2(255),
  ItemName varchar2(1000),
  ManageRate decimal(20,6),
  CalStartDate decimal(20,6),
  BelongType varchar2(255),
  Remarks varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhKind (
  dumRiskCode varchar2(255),
  comRiskCode varchar2(255),
  comKindCode varchar2(255),
  treatyNo varchar2(255),
  flag varchar2(255),
  flag1 varchar2(255),
  flag2 varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhLimit (
  validStatus varchar2(255),
  treatyNo varchar2(255),
  treatyFormalNo varchar2(255),
  serialNo decimal(20,6),
  lowLimitValue decimal(20,6),
  upperLimitValue decimal(20,6),
  limitValueFlag varchar2(255),
  limitConfigFlag varchar2(255),
  limitControlFlag varchar2(255),
  limitValue decimal(20,6),
  createDate date,
  createCode varchar2(255),
  remark varchar2(4000),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhMaterial (
  TreatyNo varchar2(255),
  SerialNo decimal(20,6),
  FileDesc varchar2(255),
  SysFileName varchar2(1000),
  FileName varchar2(1000),
  FilePath varchar2(255),
  FileType varchar2(255),
  OperatorCode varchar2(255),
  OperateDate date,
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhModulus (
  UwYear varchar2(255),
  ClassCode varchar2(255),
  ClassName varchar2(1000),
  RiskCode varchar2(255),
  RiskName varchar2(1000),
  RiskClass varchar2(255),
  RiskClassDesc varchar2(255),
  Business varchar2(255),
  BusinessDesc varchar2(255),
  ItemCode varchar2(255),
  ItemName varchar2(1000),
  Modulus decimal(20,6),
  ModulusFlag varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhPayment (
  TreatyNo varchar2(255),
  RepolicyNo varchar2(255),
  PayCode varchar2(255),
  PayName varchar2(1000),
  Currency varchar2(255),
  PayPremium decimal(20,6),
  Remarks varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhPeriodState (
  AccPeriod varchar2(255),
  StartDate date,
  EndDate date,
  TreatyNo varchar2(255),
  SectionNo varchar2(255),
  OperatorCode varchar2(255),
  OperateDate date,
  StateFlag varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhPriority (
  uwYear varchar2(255),
  treatyNo varchar2(255),
  treatyName varchar2(1000),
  priorityNo decimal(20,6),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhReins (
  reinsCode varchar2(255),
  treatyNo varchar2(255),
  shareRate decimal(20,6),
  reinsName varchar2(1000),
  brokerFlag varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhReten (
  UwYear varchar2(255),
  RetentionValue decimal(20,6),
  RiskCode varchar2(255),
  StartDate date,
  EndDate date,
  Flag varchar2(255),
  businessType varchar2(255),
  limitRetentionValue decimal(20,6),
  RiskLevel varchar2(255),
  RiskLevelDesc varchar2(255),
  RiskClass varchar2(255),
  RiskClassDesc varchar2(255),
  Grade varchar2(255),
  Business varchar2(255),
  BusinessDesc varchar2(255),
  Currency varchar2(255),
  Remarks varchar2(4000),
  RetenFlag varchar2(255),
  RetentionRate decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FhRetenCollate (
  UwYear varchar2(255),
  RiskCode varchar2(255),
  RiskLevel varchar2(255),
  RiskClass varchar2(255),
  Grade varchar2(255),
  RetenFlag varchar2(255),
  RiskLevelDesc varchar2(255),
  LastUwYear varchar2(255),
  LastRiskLevel varchar2(255),
  LastRiskClass varchar2(255),
  LastGrade varchar2(255),
  LastRetenFlag varchar2(255),
  LastRiskLevelDesc varchar2(255),
  Remarks varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhRisk (
  treatyNo varchar2(255),
  sectionNo varchar2(255),
  riskCode varchar2(255),
  businessType varchar2(255),
  flag varchar2(255),
  comCode varchar2(255),
  acceptanceFlag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhRiskCategory (
  SerialNo decimal(20,6),
  RiskCategoryCode varchar2(255),
  RiskCategoryName varchar2(1000),
  CreateCode varchar2(255),
  CreateDate date,
  ValidStatus varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhRiskClassReten (
  uwYear varchar2(255),
  riskCode varchar2(255),
  riskClass varchar2(255),
  riskClassDesc varchar2(255),
  currency varchar2(255),
  retentionValue decimal(20,6),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhRiskConfig (
  riskCategoryCode varchar2(255),
  riskCategoryName varchar2(1000),
  classCode varchar2(255),
  className varchar2(1000),
  riskCode varchar2(255),
  riskName varchar2(1000),
  createCode varchar2(255),
  createDate date,
  validStatus varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhSection (
  treatyNo varchar2(255),
  sectionNo varchar2(255),
  ClassCode varchar2(255),
  SectionCDesc varchar2(255),
  SectionEDesc varchar2(255),
  Currency varchar2(255),
  RetentionValue decimal(20,6),
  ReinsureRate decimal(20,6),
  Lines decimal(20,6),
  LimitValue decimal(20,6),
  LowerLimitValue decimal(20,6),
  CommFlag varchar2(255),
  ProCommFlag varchar2(255),
  Flag varchar2(255),
  AcceptanceLines decimal(20,6),
  overRetenFlag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhSectionReins (
  ReinsCode varchar2(255),
  treatyNo varchar2(255),
  ShareRate decimal(20,6),
  SectionNo varchar2(255),
  Flag varchar2(255),
  ReinsName varchar2(1000),
  CommRate decimal(20,6),
  ProCommRate decimal(20,6),
  BelongType varchar2(255),
  maxPaidrate decimal(20,6),
  lossCommRate decimal(20,6),
  manageRate decimal(20,6),
  reinsShareRate decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FhStatiType (
  belongType varchar2(255),
  treatyNo varchar2(255),
  sectionNo varchar2(255),
  riskCode varchar2(255),
  kindCode varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhTreaty (
  treatyNo varchar2(255),
  refNo varchar2(255),
  treatyName varchar2(1000),
  treatyType varchar2(255),
  uwYear varchar2(255),
  startDate date,
  endDate date,
  reinsureRate decimal(20,6),
  treatyFormalName varchar2(1000),
  TreatyFormalNo varchar2(255),
  exTreatyNo varchar2(255),
  treatyEName varchar2(1000),
  currency varchar2(255),
  retentionValue decimal(20,6),
  cleanMode varchar2(255),
  reckonDate decimal(20,6),
  limitValue decimal(20,6),
  closeMode varchar2(255),
  closeDate date,
  eGPI decimal(20,6),
  extendDate date,
  logoutDate date,
  accPeriod varchar2(255),
  rePremiumBase varchar2(255),
  commRate decimal(20,6),
  calculateBase varchar2(255),
  remarks varchar2(4000),
  reinsureBase varchar2(255),
  stateFlag varchar2(255),
  createrCode varchar2(255),
  lowerLimitValue decimal(20,6),
  updaterCode varchar2(255),
  largeLossFlag varchar2(255),
  flag varchar2(255),
  optType varchar2(255),
  largeLossValue decimal(20,6),
  controlFlag varchar2(255),
  cashLossFlag varchar2(255),
  cashLossValue decimal(20,6),
  accDate decimal(20,6),
  dueDate decimal(20,6),
  creditLetter varchar2(255),
  creditLetterNo varchar2(255),
  lowerCommRate decimal(20,6),
  upperCommRate decimal(20,6),
  basePayRate decimal(20,6),
  adjustRate decimal(20,6),
  adjustCommRate decimal(20,6),
  xLTreatyNo varchar2(255),
  xLTreatyLev decimal(20,6),
  estiRePremium decimal(20,6),
  xLRate decimal(20,6),
  payRePremium decimal(20,6),
  payLowRePremium decimal(20,6),
  resumeTime decimal(20,6),
  resumePremium decimal(20,6),
  exchRateMode varchar2(255),
  coinsLimitRate decimal(20,6),
  partLimitRate decimal(20,6),
  inLimitRate decimal(20,6),
  inShareRate decimal(20,6),
  inReinsCode varchar2(255),
  broker varchar2(255),
  exchangeFlag varchar2(255),
  extendFlag varchar2(255),
  createDate date,
  updateDate date,
  underwriteCode varchar2(255),
  underwriteEndDate date,
  reinsRate decimal(20,6),
  floatCommFlag varchar2(255),
  acceptanceFlag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhTreatyCleanDate (
  treayNo varchar2(255),
  serialNo decimal(20,6),
  operateCode varchar2(255),
  operateDate date,
  operateTime varchar2(255),
  cleanDate varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhXAdjust (
  treatyNo varchar2(255),
  layerNo varchar2(255),
  sectionNo varchar2(255),
  paidRateMax decimal(20,6),
  paidRateMin decimal(20,6),
  paidLimitMax decimal(20,6),
  paidLimitMin decimal(20,6),
  adjustRate decimal(20,6),
  adjustDate date,
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhXAdjustCal (
  treatyNo varchar2(255),
  serialNo decimal(20,6),
  id varchar2(255),
  accType varchar2(255),
  layerNo varchar2(255),
  sectionNo varchar2(255),
  adjustDate date,
  mdp decimal(20,6),
  payPremium decimal(20,6),
  actualGnpi decimal(20,6),
  sumPaid decimal(20,6),
  paidRate decimal(20,6),
  adjustRate decimal(20,6),
  finalPremium decimal(20,6),
  adjustPremium decimal(20,6),
  mdpOri decimal(20,6),
  payPremiumOri decimal(20,6),
  actualGnpiOri decimal(20,6),
  sumPaidOri decimal(20,6),
  paidRateOri decimal(20,6),
  adjustRateOri decimal(20,6),
  finalPremiumOri decimal(20,6),
  adjustPremiumOri decimal(20,6),
  currency varchar2(255),
  calculateText varchar2(4000),
  makeComCode varchar2(255),
  createCode varchar2(255),
  createDate date,
  flag varchar2(255),
  remarks varchar2(4000)
);
CREATE TABLE IF NOT EXISTS FhXAdjustCalRisk (
  treatyNo varchar2(255),
  id varchar2(255),
  accType varchar2(255),
  layerNo varchar2(255),
  sectionNo varchar2(255),
  riskCategoryCode varchar2(255),
  riskCode varchar2(255),
  businessType1 varchar2(255),
  policyType varchar2(255),
  acctDate date,
  actualGnpi decimal(20,6),
  sumPaid decimal(20,6),
  paidRate decimal(20,6),
  sumValidPaidTol decimal(20,6),
  sumValidPaid decimal(20,6),
  sumValidPaidRate decimal(20,6),
  SumBackPaid decimal(20,6),
  currency varchar2(255),
  createcode varchar2(255),
  createdate date,
  flag varchar2(255),
  remarks varchar2(4000)
);
CREATE TABLE IF NOT EXISTS FhxCalculate (
  treatyNo varchar2(255),
  serialNo decimal(20,6),
  serialCode varchar2(255),
  accType varchar2(255),
  optType varchar2(255),
  sectionNo varchar2(255),
  riskCode varchar2(255),
  riskName varchar2(1000),
  businessType1 varchar2(255),
  policyType varchar2(255),
  layerNo varchar2(255),
  layerName varchar2(1000),
  currency varchar2(255),
  payRefPremiumOri decimal(20,6),
  ePIOri decimal(20,6),
  ePIRateOri decimal(20,6),
  premiumOri decimal(20,6),
  adjustPremiumOri decimal(20,6),
  payRefPremium decimal(20,6),
  ePI decimal(20,6),
  ePIRate decimal(20,6),
  premium decimal(20,6),
  adjustPremium decimal(20,6),
  shareRate decimal(20,6),
  shareValue decimal(20,6),
  calculateText varchar2(4000),
  createCode varchar2(255),
  makeComCode varchar2(255),
  createDate date,
  updateCode varchar2(255),
  updateDate date,
  flag varchar2(255),
  remarks varchar2(4000)
);
CREATE TABLE IF NOT EXISTS FhXCompany (
  comCode varchar2(255),
  treatyNo varchar2(255),
  layerNo varchar2(255),
  sectionNo varchar2(255),
  comCName varchar2(1000),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhXComRatio (
  RiskCode varchar2(255),
  TreatyNo varchar2(255),
  RiskName varchar2(1000),
  ComCode varchar2(255),
  ComName varchar2(1000),
  ShareRate decimal(20,6),
  Flag varchar2(255),
  businesstype1 varchar2(255),
  policytype varchar2(255),
  sysapportsharerate decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FhxComShare (
  accno varchar2(255),
  reinsCode varchar2(255),
  flag varchar2(255),
  yearMonth varchar2(255),
  treatyNo varchar2(255),
  serialNo decimal(20,6),
  optType varchar2(255),
  accType varchar2(255),
  finalReinsCode varchar2(255),
  accperiod varchar2(255),
  sectionNo varchar2(255),
  riskCode varchar2(255),
  layerNo varchar2(255),
  businessType1 varchar2(255),
  policyType varchar2(255),
  comCode varchar2(255),
  currency varchar2(255),
  calParamValue1 decimal(20,6),
  calParamValue2 decimal(20,6),
  calParamValue3 decimal(20,6),
  calParamValue4 decimal(20,6),
  shareRate decimal(20,6),
  shareValue decimal(20,6),
  shareTimes decimal(20,6),
  shareRule varchar2(255),
  makeComCode varchar2(255),
  createCode varchar2(255),
  createDate date,
  noTaxSharePremium decimal(20,6),
  vatTax decimal(20,6),
  WVatTax decimal(20,6),
  constructFee decimal(20,6),
  educationFee decimal(20,6),
  placeeducationFee decimal(20,6),
  withholdFlag varchar2(255),
  taxFlag varchar2(255),
  taxRate decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FhXEventClaim (
  sumPaid decimal(20,6),
  compensateNo varchar2(255),
  treatyNo varchar2(255),
  id varchar2(255),
  sumOtherFee decimal(20,6),
  claimNo varchar2(255),
  policyNo varchar2(255),
  insuredCode varchar2(255),
  insuredName varchar2(1000),
  riskCode varchar2(255),
  riskName varchar2(1000),
  businessType1 varchar2(255),
  policyType varchar2(255),
  damageendDate date,
  damageCode varchar2(255),
  damageName varchar2(1000),
  damageTypeCode varchar2(255),
  damageTypeName varchar2(1000),
  underwriteenDdate date
);
CREATE TABLE IF NOT EXISTS FhXFinalReins (
  freinsCode varchar2(255),
  cflag varchar2(255),
  treatyNo varchar2(255),
  layerNo varchar2(255),
  sectionNo varchar2(255),
  reinsCode varchar2(255),
  reinsName varchar2(1000),
  brokerFlag varchar2(255),
  freinsName varchar2(1000),
  shareRate decimal(20,6),
  flag varchar2(255),
  withholdflag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhxLayer (
  treatyNo varchar2(255),
  layerNo varchar2(255),
  sectionNo varchar2(255),
  layerType varchar2(255),
  layerCDesc varchar2(255),
  layerEDesc varchar2(255),
  currency varchar2(255),
  excessLoss decimal(20,6),
  layerQuota decimal(20,6),
  totalQuota decimal(20,6),
  EGNPI decimal(20,6),
  GNPI decimal(20,6),
  rate decimal(20,6),
  MDP decimal(20,6),
  reinstTimes decimal(20,6),
  reinstRate decimal(20,6),
  reinstType varchar2(255),
  remark varchar2(4000),
  updaterCode varchar2(255),
  updateDate date,
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhXLayerSec (
  treatyNo varchar2(255),
  treatyType varchar2(255),
  layerNo varchar2(255),
  layerCDesc varchar2(255),
  layerEDesc varchar2(255),
  currency varchar2(255),
  estiGnpi decimal(20,6),
  estipremium decimal(20,6),
  mdp decimal(20,6),
  selectCount decimal(20,6),
  createCode varchar2(255),
  createdate date,
  updaterCode varchar2(255),
  updateDate date,
  remark varchar2(4000),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhXPayment (
  treatyNo varchar2(255),
  layerNo varchar2(255),
  sectionNo varchar2(255),
  serialno varchar2(255),
  payDate date,
  currency varchar2(255),
  payPremium decimal(20,6),
  AccNo varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhxPayRateInfo (
  comCode varchar2(255),
  flag varchar2(255),
  treatyNo varchar2(255),
  serialNo decimal(20,6),
  optType varchar2(255),
  accPeriod varchar2(255),
  sectionNo varchar2(255),
  riskCode varchar2(255),
  layerNo varchar2(255),
  busiNessType1 varchar2(255),
  policyType varchar2(255),
  sumPremium decimal(20,6),
  sumPaid decimal(20,6),
  excessLoss decimal(20,6),
  totalQuota decimal(20,6),
  paidRate decimal(20,6),
  sumValidPaid decimal(20,6),
  sumValidPaidRate decimal(20,6),
  startDate date,
  endDate date,
  yearMonth varchar2(255),
  makeComCode varchar2(255),
  createCode varchar2(255),
  createDate date
);
CREATE TABLE IF NOT EXISTS FhXPlan (
  treatyNo varchar2(255),
  layerNo varchar2(255),
  sectionNo varchar2(255),
  riskCategoryCode varchar2(255),
  riskCategoryName varchar2(1000),
  riskCode varchar2(255),
  riskName varchar2(1000),
  businessType1 varchar2(255),
  policyType varchar2(255),
  currency varchar2(255),
  estiEpi decimal(20,6),
  riskEstiEpi decimal(20,6),
  riskEpiRate decimal(20,6),
  createCode varchar2(255),
  createDate date,
  validStatus varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhXReins (
  reinsCode varchar2(255),
  treatyNo varchar2(255),
  layerNo varchar2(255),
  sectionNo varchar2(255),
  reinsName varchar2(1000),
  shareRate decimal(20,6),
  brokerFlag varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhXReinsRate (
  TreatyNo varchar2(255),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  LayerNo decimal(20,6),
  RiskCode varchar2(255),
  ShareRate decimal(20,6),
  BrokerFlag varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhXReinstTimes (
  treatyNo varchar2(255),
  layerNo varchar2(255),
  sectionNo varchar2(255),
  reinstTimes varchar2(255),
  reinstType varchar2(255),
  reinstRate decimal(20,6),
  chargeRate decimal(20,6),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhxRisk (
  riskCode varchar2(255),
  treatyNo varchar2(255),
  sectionNo varchar2(255),
  layerNo varchar2(255),
  policyType varchar2(255),
  currency varchar2(255),
  estipi decimal(20,6),
  estipiRate decimal(20,6),
  estiPremium decimal(20,6),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhXRiskRate (
  riskCode varchar2(255),
  businessType1 varchar2(255),
  layerNo varchar2(255),
  shareValue decimal(20,6),
  shareValue3 decimal(20,6),
  accNo varchar2(255),
  reinsCode varchar2(255),
  treatyNo varchar2(255),
  flag varchar2(255),
  itemCode varchar2(255),
  accType varchar2(255),
  sectionno varchar2(255),
  itemValue decimal(20,6),
  payNo varchar2(255),
  serialNo decimal(20,6),
  optType varchar2(255),
  reinsName varchar2(1000),
  riskName varchar2(1000),
  layerName varchar2(1000),
  itemRate decimal(20,6),
  shareRate decimal(20,6),
  policytype varchar2(255),
  currency varchar2(255),
  freinscode varchar2(255),
  freinsname varchar2(1000),
  paydate date,
  riskCodeSub varchar2(255),
  riskNameSub varchar2(1000),
  sharePremium decimal(20,6),
  noTaxSharePremium decimal(20,6),
  vatTax decimal(20,6),
  WVatTax decimal(20,6),
  constructFee decimal(20,6),
  educationFee decimal(20,6),
  placeeducationFee decimal(20,6),
  withholdFlag varchar2(255),
  taxFlag varchar2(255),
  taxRate decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FhXSection (
  sectionName varchar2(1000),
  treatyNo varchar2(255),
  layerNo varchar2(255),
  sectionNo varchar2(255),
  layerCdesc varchar2(255),
  currency varchar2(255),
  startPoint decimal(20,6),
  startLimit decimal(20,6),
  endPoint decimal(20,6),
  endLimit decimal(20,6),
  startMethod varchar2(255),
  endMethod varchar2(255),
  estiGnpi decimal(20,6),
  estiGnpiRate decimal(20,6),
  estiPremium decimal(20,6),
  estiPremiumRate decimal(20,6),
  mdp decimal(20,6),
  remark varchar2(4000),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhxStatInfo (
  serialNo decimal(20,6),
  treatyNo varchar2(255),
  accperiod varchar2(255),
  sectionNo varchar2(255),
  riskCode varchar2(255),
  layerNo varchar2(255),
  comCode varchar2(255),
  businessType1 varchar2(255),
  policyType varchar2(255),
  payValue decimal(20,6),
  startDate date,
  endDate date,
  yearMonth varchar2(255),
  makeComCode varchar2(255),
  createCode varchar2(255),
  createDate date,
  flag varchar2(255),
  id varchar2(255),
  accType varchar2(255),
  accDate date,
  accNo varchar2(255)
);
CREATE TABLE IF NOT EXISTS FhXTreaty (
  treatyName varchar2(1000),
  treatyCode varchar2(255),
  treatyType varchar2(255),
  TtyStatus varchar2(255),
  checkCode varchar2(255),
  CheckDate date,
  flag varchar2(255),
  exTreatyNo varchar2(255),
  refNo varchar2(255),
  treatyEName varchar2(1000),
  uWYear varchar2(255),
  NPrpType varchar2(255),
  startDate date,
  endDate date,
  gnpicalBase varchar2(255),
  mainCurr varchar2(255),
  estiGnpi decimal(20,6),
  gnpi decimal(20,6),
  ttyDesc varchar2(255),
  ttyxlBase varchar2(255),
  optType varchar2(255),
  reMarks varchar2(4000),
  extEndDate date,
  actualGnpi decimal(20,6),
  favourRate decimal(20,6),
  shortName varchar2(1000),
  layerCount decimal(20,6),
  createCode varchar2(255),
  createDate date,
  updateCode varchar2(255),
  updateDate date,
  dataFlag varchar2(255),
  calculateflag varchar2(255),
  constructRate decimal(20,6),
  educationRate decimal(20,6),
  placeEducationRate decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FjCoinsSettle (
  settleNo varchar2(255),
  settleType varchar2(255),
  payCode varchar2(255),
  payName varchar2(1000),
  currency varchar2(255),
  settleValue decimal(20,6),
  bank varchar2(255),
  addr varchar2(1000),
  accountName varchar2(1000),
  accounts varchar2(255),
  settleFlag varchar2(255),
  payMode varchar2(255),
  voucherNo varchar2(255),
  bankComm decimal(20,6),
  operatorCode varchar2(255),
  operateDate date,
  approver1Code varchar2(255),
  approve1Date date,
  approver2Code varchar2(255),
  approve2Date date,
  sendFlag varchar2(255),
  senderCode varchar2(255),
  sendDate date,
  remarks varchar2(4000),
  flag varchar2(255),
  marginValue decimal(20,6),
  accVoucherNo varchar2(255),
  provinceCode varchar2(255),
  cityCode varchar2(255),
  accountType varchar2(255),
  accountFlag varchar2(255),
  bankType varchar2(255),
  ntPlanFee decimal(20,6),
  vaTax decimal(20,6),
  invoiceFlag varchar2(255),
  isTax varchar2(255),
  otherTax decimal(20,6),
  sumConstructionFee decimal(20,6),
  sumEducationFee decimal(20,6),
  sumPlaceEducationFee decimal(20,6),
  lCenterCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FjCoinsSettleHis (
  Approve2Date date,
  Approver2Code varchar2(255),
  SendFlag varchar2(255),
  VoucherNo varchar2(255),
  settleNo varchar2(255),
  serialno decimal(20,6),
  settleType varchar2(255),
  payCode decimal(20,6),
  payName decimal(20,6),
  currency varchar2(255),
  settleValue decimal(20,6),
  bank varchar2(255),
  addr varchar2(1000),
  accountName varchar2(1000),
  accounts varchar2(255),
  settleFlag varchar2(255),
  payMode varchar2(255),
  bankComm decimal(20,6),
  operatorCode varchar2(255),
  operateDate date,
  approver1Code varchar2(255),
  approve1Date date,
  senderCode varchar2(255),
  sendDate date,
  remarks varchar2(4000),
  flag varchar2(255),
  marginValue decimal(20,6),
  accVoucherNo varchar2(255),
  provinceCode varchar2(255),
  cityCode varchar2(255),
  accountType varchar2(255),
  accountFlag varchar2(255),
  bankType varchar2(255),
  ntPlanFee decimal(20,6),
  vaTax decimal(20,6),
  invoiceFlag varchar2(255),
  isTax varchar2(255),
  otherTax decimal(20,6),
  sumConstructionFee decimal(20,6),
  sumEducationFee decimal(20,6),
  sumPlaceEducationFee decimal(20,6),
  lCenterCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FjSettle (
  OperateDate date,
  OperatorCode varchar2(255),
  Currency varchar2(255),
  SettleNo varchar2(255),
  Flag varchar2(255),
  SettleType varchar2(255),
  PayCode varchar2(255),
  PayName varchar2(1000),
  SettleValue decimal(20,6),
  Bank varchar2(255),
  Addr varchar2(1000),
  AccountName varchar2(1000),
  Accounts varchar2(255),
  SettleFlag varchar2(255),
  PayMode varchar2(255),
  VoucherNo varchar2(255),
  BankComm decimal(20,6),
  Approver1Code varchar2(255),
  Approve1Date date,
  Approver2Code varchar2(255),
  Approve2Date date,
  SendFlag varchar2(255),
  SenderCode varchar2(255),
  SendDate date,
  Remarks varchar2(4000),
  MarginValue decimal(20,6),
  AccVoucherNo varchar2(255)
);
CREATE TABLE IF NOT EXISTS FjVouRelate (
  CertifyNo varchar2(255),
  TreatyNo varchar2(255),
  AccPeriod varchar2(255),
  SettleNo varchar2(255),
  MyDocuNo varchar2(255),
  VoucherType varchar2(255),
  AccType varchar2(255),
  OperatorCode varchar2(255),
  OperateDTime varchar2(255),
  ReceiveDTime varchar2(255)
);
CREATE TABLE IF NOT EXISTS FliCharge (
  RepayNo varchar2(255),
  RepolicyNo varchar2(255),
  SerialNo decimal(20,6),
  YourPayNo varchar2(255),
  RiskCode varchar2(255),
  ChargeCode varchar2(255),
  ChargeName varchar2(1000),
  Currency varchar2(255),
  ChargeAmount decimal(20,6),
  SumRealPay decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FliPersonLoss (
  RepayNo varchar2(255),
  RepolicyNo varchar2(255),
  SerialNo decimal(20,6),
  YourPayNo varchar2(255),
  RiskCode varchar2(255),
  PersonNo decimal(20,6),
  PersonName varchar2(1000),
  KindCode varchar2(255),
  LiabCode varchar2(255),
  LiabName varchar2(1000),
  JobCode varchar2(255),
  JobName varchar2(1000),
  LiabDetailCode varchar2(4000),
  LiabDetailName varchar2(4000),
  ItemAddress varchar2(1000),
  LossQuantity decimal(20,6),
  Unit varchar2(255),
  UnitAmount decimal(20,6),
  Currency varchar2(255),
  SumRealPay decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FliReitem (
  RepayNo varchar2(255),
  RepolicyNo varchar2(255),
  SerialNo decimal(20,6),
  YourPayNo varchar2(255),
  RiskCode varchar2(255),
  KindCode varchar2(255),
  ItemCode varchar2(255),
  ItemName varchar2(1000),
  Currency varchar2(255),
  Pay decimal(20,6),
  Nopay decimal(20,6),
  Remarks varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FliRepay (
  RepayNo varchar2(255),
  MainClaimNo varchar2(255),
  ClaimNo varchar2(255),
  PayNo varchar2(255),
  DangerNo decimal(20,6),
  RepolicyNo varchar2(255),
  PolicyNo varchar2(255),
  NoticeNo varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  ComCode varchar2(255),
  ComName varchar2(1000),
  UwYear varchar2(255),
  ReportDate date,
  InsuredName varchar2(1000),
  StartDate date,
  EndDate date,
  ItemName varchar2(1000),
  DamageDate date,
  DamageCode varchar2(255),
  DamageReason varchar2(4000),
  Currency varchar2(255),
  Amount decimal(20,6),
  OutStanding decimal(20,6),
  SumPay decimal(20,6),
  SumFee decimal(20,6),
  EndCaseFlag varchar2(255),
  EndCaseDate date,
  BusinessFlag varchar2(255),
  ReinsType varchar2(255),
  Remarks varchar2(4000),
  MakeComCode varchar2(255),
  CreaterCode varchar2(255),
  CreateDate date,
  UpdaterCode varchar2(255),
  UpdateDate date,
  SendFlag varchar2(255),
  UnderWriteEndDate date,
  UnderWriteCode varchar2(255),
  UnderWriteFlag varchar2(255),
  ReinsureFlag varchar2(255),
  businessnature varchar2(255),
  policybiztype varchar2(255),
  policytype varchar2(255),
  businesstype1 varchar2(255),
  businesstype varchar2(255),
  othflag varchar2(255),
  businessprovince varchar2(255),
  businesstown varchar2(255),
  businesscounty varchar2(255),
  businessareaname varchar2(1000),
  Flag varchar2(255),
  accFlag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FliRetot (
  RepayNo varchar2(255),
  RepolicyNo varchar2(255),
  YourPayNo varchar2(255),
  RiskCode varchar2(255),
  SCurrency varchar2(255),
  PayValue decimal(20,6),
  ExchRate decimal(20,6),
  TCurrency varchar2(255),
  PayValueEx decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FloAbstract (
  RepayNo varchar2(255),
  treatyNo varchar2(255),
  shareRate decimal(20,6),
  ComCode varchar2(255),
  ReinsMode varchar2(255),
  SectionNo varchar2(255),
  Currency varchar2(255),
  BelongType varchar2(255),
  Pay decimal(20,6),
  Fee decimal(20,6),
  OutStanding decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FloCharge (
  ClaimNo varchar2(255),
  PayNo varchar2(255),
  CompensateNo varchar2(255),
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  SerialNo decimal(20,6),
  ChargeCode varchar2(255),
  ChargeName varchar2(1000),
  Currency varchar2(255),
  ChargeAmount decimal(20,6),
  SumRealPay decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FloItem (
  ClaimNo varchar2(255),
  PayNo varchar2(255),
  CompensateNo varchar2(255),
  PolicyNo varchar2(255),
  SerialNo decimal(20,6),
  RiskCode varchar2(255),
  KindCode varchar2(255),
  ItemName varchar2(1000),
  PlaneType varchar2(255),
  RegistNo varchar2(255),
  Currency varchar2(255),
  Pay decimal(20,6),
  Nopay decimal(20,6),
  Remarks varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FloPay (
  Currency varchar2(255),
  PayNo varchar2(255),
  CreateDTime varchar2(255),
  ClaimNo varchar2(255),
  CompensateNo varchar2(255),
  NoticeNo varchar2(255),
  PolicyNo varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  ComCode varchar2(255),
  comName varchar2(1000),
  UwYear varchar2(255),
  ReportDate date,
  InsuredName varchar2(1000),
  ItemName varchar2(1000),
  StartDate date,
  EndDate date,
  DamageDate date,
  DamageCode varchar2(255),
  DamageReason varchar2(4000),
  Amount decimal(20,6),
  SumClaim decimal(20,6),
  OutStanding decimal(20,6),
  SumPay decimal(20,6),
  SumFee decimal(20,6),
  PayDate date,
  EndCaseFlag varchar2(255),
  EndCaseDate date,
  Remarks varchar2(4000),
  MakeComCode varchar2(255),
  CreaterCode varchar2(255),
  UpdaterCode varchar2(255),
  UpdateDTime varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FloPersonLoss (
  ClaimNo varchar2(255),
  PayNo varchar2(255),
  CompensateNo varchar2(255),
  PolicyNo varchar2(255),
  SerialNo decimal(20,6),
  RiskCode varchar2(255),
  PersonNo decimal(20,6),
  PersonName varchar2(1000),
  KindCode varchar2(255),
  LiabCode varchar2(255),
  LiabName varchar2(1000),
  JobCode varchar2(255),
  JobName varchar2(1000),
  LiabDetailCode varchar2(4000),
  LiabDetailName varchar2(4000),
  ItemAddress varchar2(1000),
  LossQuantity decimal(20,6),
  Unit varchar2(255),
  UnitAmount decimal(20,6),
  Currency varchar2(255),
  SumRealPay decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FloReitem (
  RepayNo varchar2(255),
  ClaimNo varchar2(255),
  PayNo varchar2(255),
  PolicyNo varchar2(255),
  RepolicyNo varchar2(255),
  RiskCode varchar2(255),
  PayType varchar2(255),
  ItemCode varchar2(255),
  ItemName varchar2(1000),
  Currency varchar2(255),
  PayValue decimal(20,6),
  Remarks varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FloRepay (
  ClaimNo varchar2(255),
  DangerNo decimal(20,6),
  Payno varchar2(255),
  MainClaimNo varchar2(255),
  RepayNo varchar2(255),
  RiskCode varchar2(255),
  ClassCode varchar2(255),
  SumPay decimal(20,6),
  SumFee decimal(20,6),
  Endcasedate date,
  Currency varchar2(255),
  CreateDate date,
  Amount decimal(20,6),
  PolicyNo varchar2(255),
  InsuredName varchar2(1000),
  DamageDate date,
  DamageReason varchar2(4000),
  DamageCode varchar2(255),
  CoinsFlag varchar2(255),
  ComName varchar2(1000),
  uwYear varchar2(255),
  Startdate date,
  Enddate date,
  OutStanding decimal(20,6),
  businessFlag varchar2(255),
  RepolicyNo varchar2(255),
  NoticeNo varchar2(255),
  ComCode varchar2(255),
  ReportDate date,
  ItemName varchar2(1000),
  EndCaseFlag varchar2(255),
  ReinsType varchar2(255),
  Remarks varchar2(4000),
  MakeComCode varchar2(255),
  CreaterCode varchar2(255),
  UpdaterCode varchar2(255),
  UpdateDate date,
  SendFlag varchar2(255),
  UnderWriteEndDate date,
  UnderWriteCode varchar2(255),
  UnderWriteFlag varchar2(255),
  ReinsureFlag varchar2(255),
  Flag varchar2(255),
  businessnature varchar2(255),
  policybiztype varchar2(255),
  policytype varchar2(255),
  businesstype1 varchar2(255),
  businesstype varchar2(255),
  othflag varchar2(255),
  businessprovince varchar2(255),
  businesstown varchar2(255),
  businesscounty varchar2(255),
  businessareaname varchar2(1000)
);
CREATE TABLE IF NOT EXISTS FloRetot (
  claimNo varchar2(255),
  repayNo varchar2(255),
  PayNo varchar2(255),
  DangerNo decimal(20,6),
  RepolicyNo varchar2(255),
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  SCurrency varchar2(255),
  PayValue decimal(20,6),
  ExchRate decimal(20,6),
  TCurrency varchar2(255),
  PayValueEx decimal(20,6),
  Remarks varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FloShare (
  RepayNo varchar2(255),
  ShareRate decimal(20,6),
  PayValue decimal(20,6),
  ReinsMode varchar2(255),
  PayType varchar2(255),
  ReinsName varchar2(1000),
  PolicyNo varchar2(255),
  ReinsCode varchar2(255),
  TCurrency varchar2(255),
  ClaimNo varchar2(255),
  PayNo varchar2(255),
  RepolicyNo varchar2(255),
  ClassCode varchar2(255),
  SerialNo decimal(20,6),
  ItemCode varchar2(255),
  TreatyNo varchar2(255),
  RefNo varchar2(255),
  SectionNo varchar2(255),
  ReinsType varchar2(255),
  ReinsNo decimal(20,6),
  FReinsCode varchar2(255),
  FReinsName varchar2(1000),
  ExchRate decimal(20,6),
  SCurrency varchar2(255),
  Remarks varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FloTot (
  ClaimNo varchar2(255),
  PayNo varchar2(255),
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  SCurrency varchar2(255),
  PayValue decimal(20,6),
  ExchRate decimal(20,6),
  TCurrency varchar2(255),
  PayValueEx decimal(20,6),
  Remarks varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FlrNopay (
  ReportComCode varchar2(255),
  MakeComCode varchar2(255),
  AccPeriod varchar2(255),
  UwYear varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  Currency varchar2(255),
  PolicyNo varchar2(255),
  ClaimNo varchar2(255),
  InsuredName varchar2(1000),
  StartDate date,
  EndDate date,
  ItemName varchar2(1000),
  DamageDate date,
  DamageCode varchar2(255),
  SumPaid decimal(20,6),
  SettledPaid decimal(20,6),
  ReinsPaid decimal(20,6),
  InputDate date,
  ComCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FlrPay (
  ReportComCode varchar2(255),
  MakeComCode varchar2(255),
  AccPeriod varchar2(255),
  UwYear varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  Currency varchar2(255),
  PolicyNo varchar2(255),
  ClaimNo varchar2(255),
  InsuredName varchar2(1000),
  StartDate date,
  EndDate date,
  ItemName varchar2(1000),
  DamageDate date,
  DamageCode varchar2(255),
  PayDate date,
  SumPaid decimal(20,6),
  ReinsPaid decimal(20,6),
  InputDate date,
  ComCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FlrTotalNoPay (
  ReportComCode varchar2(255),
  MakeComCode varchar2(255),
  AccPeriod varchar2(255),
  UwYear varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  Currency varchar2(255),
  PaidCount decimal(20,6),
  SumPaid decimal(20,6),
  SettledPaid decimal(20,6),
  ReinsPaid decimal(20,6),
  Remark varchar2(4000),
  InputDate date,
  ComCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FlrTotalPay (
  ReportComCode varchar2(255),
  MakeComCode varchar2(255),
  AccPeriod varchar2(255),
  UwYear varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  Currency varchar2(255),
  DamageMonth1 varchar2(255),
  PaidCount1 decimal(20,6),
  SumPaid1 decimal(20,6),
  ReinsPaid1 decimal(20,6),
  Remark1 varchar2(4000),
  DamageMonth2 varchar2(255),
  PaidCount2 decimal(20,6),
  SumPaid2 decimal(20,6),
  ReinsPaid2 decimal(20,6),
  Remark2 varchar2(4000),
  DamageMonth3 varchar2(255),
  PaidCount3 decimal(20,6),
  SumPaid3 decimal(20,6),
  ReinsPaid3 decimal(20,6),
  Remark3 varchar2(4000),
  SumPaid decimal(20,6),
  ReinsPaid decimal(20,6),
  Remark varchar2(4000),
  InputDate date,
  ComCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FpiReclause (
  ReendorNo varchar2(255),
  RepolicyNo varchar2(255),
  YourEndorNo varchar2(255),
  YourPolicyNo varchar2(255),
  SerialNo decimal(20,6),
  ClauseCode varchar2(4000),
  ClauseTitle varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FpiRecoins (
  ReendorNo varchar2(255),
  RepolicyNo varchar2(255),
  YourEndorNo varchar2(255),
  YourPolicyNo varchar2(255),
  SerialNo decimal(20,6),
  CoinsType varchar2(255),
  CoinsCode varchar2(255),
  CoinsName varchar2(1000),
  ShareRate decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FpiReendor (
  accFlag varchar2(255),
  reendorNo varchar2(255),
  EndorNo varchar2(255),
  EndorDate date,
  EndorType varchar2(255),
  EndorDesc varchar2(255),
  RepolicyNo varchar2(255),
  PolicyNo varchar2(255),
  NoticeNo varchar2(255),
  DangerNo decimal(20,6),
  ProposalNo varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  ComCode varchar2(255),
  ComName varchar2(1000),
  UwYear varchar2(255),
  ReportDate date,
  InsuredName varchar2(1000),
  PeriodFlag varchar2(255),
  StartDate date,
  EndDate date,
  ItemName varchar2(1000),
  Currency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  OutShareRate decimal(20,6),
  BaseRate decimal(20,6),
  BaseAmount decimal(20,6),
  BasePremium decimal(20,6),
  CommRate decimal(20,6),
  Commission decimal(20,6),
  BrokerageRate decimal(20,6),
  Brokerage decimal(20,6),
  TaxRate decimal(20,6),
  Tax decimal(20,6),
  OthRate decimal(20,6),
  OthFee decimal(20,6),
  PayTimes decimal(20,6),
  EndorTimes decimal(20,6),
  BusinessFlag varchar2(255),
  ReinsType varchar2(255),
  Remarks varchar2(4000),
  MakeComCode varchar2(255),
  CreaterCode varchar2(255),
  CreateDate date,
  UpdaterCode varchar2(255),
  UpdateDate date,
  SendFlag varchar2(255),
  UnderWriteEndDate date,
  UnderWriteCode varchar2(255),
  UnderWriteFlag varchar2(255),
  EndorseFlag varchar2(255),
  Flag varchar2(255),
  AmountChg decimal(20,6),
  businessnature varchar2(255),
  policybiztype varchar2(255),
  policytype varchar2(255),
  businesstype1 varchar2(255),
  businesstype varchar2(255),
  othflag varchar2(255),
  businessprovince varchar2(255),
  businesstown varchar2(255),
  businesscounty varchar2(255),
  businessareaname varchar2(1000),
  manageRate decimal(20,6),
  manageCharge decimal(20,6),
  noTaxPremiumChg decimal(20,6),
  vatTaxFee decimal(20,6),
  taxFlag varchar2(255),
  BrokerageTaxFeeChg decimal(20,6),
  BrokerageTaxFeeWhChg decimal(20,6),
  BrokerageTaxFeeEsChg decimal(20,6),
  noTaxPremium decimal(20,6),
  vatTaxFeeChg decimal(20,6),
  PremiumChg decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FpiReitem (
  ReendorNo varchar2(255),
  RepolicyNo varchar2(255),
  YourEndorNo varchar2(255),
  YourPolicyNo varchar2(255),
  SerialNo decimal(20,6),
  RiskCode varchar2(255),
  KindCode varchar2(255),
  ItemCode varchar2(255),
  ItemName varchar2(1000),
  ItemAddr varchar2(1000),
  Currency varchar2(255),
  Amount decimal(20,6),
  Rate decimal(20,6),
  Premium decimal(20,6),
  AmountChg decimal(20,6),
  PremiumChg decimal(20,6),
  CalculateFlag varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FpiRetot (
  ReendorNo varchar2(255),
  RepolicyNo varchar2(255),
  YourEndorNo varchar2(255),
  YourPolicyNo varchar2(255),
  RiskCode varchar2(255),
  SCurrency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  ExchRate decimal(20,6),
  TCurrency varchar2(255),
  AmountEx decimal(20,6),
  PremiumEx decimal(20,6),
  AmountChg decimal(20,6),
  PremiumChg decimal(20,6),
  AmountExChg decimal(20,6),
  PremiumExChg decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FpoAbstract (
  Currency varchar2(255),
  Amount decimal(20,6),
  ShareRate decimal(20,6),
  Premium decimal(20,6),
  AmountChg decimal(20,6),
  PremiumChg decimal(20,6),
  Reendorno varchar2(255),
  TreatyNo varchar2(255),
  RepolicyNo varchar2(255),
  ReinsMode varchar2(255),
  SectionNo varchar2(255),
  Flag varchar2(255),
  BelongType varchar2(255),
  noTaxPremium decimal(20,6),
  taxFlag varchar2(255),
  vatTaxRate decimal(20,6),
  taxFee decimal(20,6),
  chgNoTaxPremium decimal(20,6),
  chgtaxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FpoClause (
  EndorNo varchar2(255),
  NoticeNo varchar2(255),
  SerialNo decimal(20,6),
  ClauseCode varchar2(4000),
  ClauseTitle varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FpoCoins (
  EndorNo varchar2(255),
  NoticeNo varchar2(255),
  PolicyNo varchar2(255),
  SerialNo decimal(20,6),
  CoinsType varchar2(255),
  CoinsCode varchar2(255),
  CoinsName varchar2(1000),
  ShareRate decimal(20,6),
  RetentionRate decimal(20,6),
  RetentionFlag varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FpoEndor (
  Flag varchar2(255),
  EndorNo varchar2(255),
  EndorDate date,
  EndorType varchar2(255),
  EndorDesc varchar2(255),
  NoticeNo varchar2(255),
  PolicyNo varchar2(255),
  MainPolicyNo varchar2(255),
  ContractNo varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  ComCode varchar2(255),
  comName varchar2(1000),
  UwYear varchar2(255),
  ReportDate date,
  InsuredName varchar2(1000),
  RegionCode varchar2(255),
  StartDate date,
  EndDate date,
  StartFixDate date,
  EndFixDate date,
  StartAddDate date,
  EndAddDate date,
  BusinessNature varchar2(255),
  ProductNature varchar2(255),
  Region varchar2(255),
  RetroActive date,
  RegionFlag varchar2(255),
  ClaimFlag varchar2(255),
  CrestaZone varchar2(255),
  ConstructStru varchar2(255),
  ConstructAge decimal(20,6),
  QuakeGrade varchar2(255),
  ItemName varchar2(1000),
  ItemAddr varchar2(1000),
  TransMode varchar2(255),
  ConveyCode varchar2(255),
  ConveyName varchar2(1000),
  ConveyType varchar2(255),
  ConveyFlag varchar2(255),
  MakeYear varchar2(255),
  Distance varchar2(255),
  ConveyGrade varchar2(255),
  Tonnage decimal(20,6),
  LoadTon decimal(20,6),
  Currency varchar2(255),
  Amount decimal(20,6),
  SumAccumulate decimal(20,6),
  SumSale decimal(20,6),
  Rate decimal(20,6),
  Premium decimal(20,6),
  BrokerageRate decimal(20,6),
  Brokerage decimal(20,6),
  NetPremium decimal(20,6),
  RiskKind varchar2(255),
  NopayDesc varchar2(255),
  PayTimes decimal(20,6),
  EndorTimes decimal(20,6),
  BusinessFlag varchar2(255),
  Remarks varchar2(4000),
  MakeComCode varchar2(255),
  CreaterCode varchar2(255),
  CreateDTime varchar2(255),
  UpdaterCode varchar2(255),
  UpdateDTime varchar2(255),
  AmountChg decimal(20,6),
  PremiumChg decimal(20,6),
  PostFlag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FpoFac (
  ReendorNo varchar2(255),
  RepolicyNo varchar2(255),
  ReinsNo decimal(20,6),
  ReinsType varchar2(255),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  FReinsCode varchar2(255),
  FReinsName varchar2(1000),
  PayCode varchar2(255),
  PayName varchar2(1000),
  OfferedLine decimal(20,6),
  SignedLine decimal(20,6),
  OfferedComm decimal(20,6),
  SignedComm decimal(20,6),
  TaxRate decimal(20,6),
  OthRate decimal(20,6),
  CommitFlag varchar2(255),
  CommitDate date,
  CurrencyFlag varchar2(255),
  NetFlag varchar2(255),
  FacFlag varchar2(255),
  CalFlag varchar2(255),
  Flag varchar2(255),
  Rate decimal(20,6),
  withHoldFlag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FpoItem (
  premiumChg decimal(20,6),
  Currency varchar2(255),
  EndorNo varchar2(255),
  KindCode varchar2(255),
  NoticeNo varchar2(255),
  PolicyNo varchar2(255),
  SerialNo decimal(20,6),
  RiskCode varchar2(255),
  ItemName varchar2(1000),
  ItemAddr varchar2(1000),
  Contractor varchar2(255),
  PostCode varchar2(255),
  WellType varchar2(255),
  Deep decimal(20,6),
  Amount decimal(20,6),
  SumAccumulate decimal(20,6),
  Rate decimal(20,6),
  CalculateFlag varchar2(255),
  Premium decimal(20,6),
  Nopay varchar2(255),
  Flag varchar2(255),
  AmountChg decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FpoPlane (
  EndorNo varchar2(255),
  NoticeNo varchar2(255),
  PolicyNo varchar2(255),
  SerialNo decimal(20,6),
  PlaneNo varchar2(255),
  PlaneType varchar2(255),
  MakeYear varchar2(255),
  SeatCount decimal(20,6),
  FlyRange varchar2(255),
  RiskCode varchar2(255),
  PassengerFlux varchar2(255),
  GoodsFlux varchar2(255),
  MaxPlaneValue decimal(20,6),
  AverageValue decimal(20,6),
  TowerH decimal(20,6),
  TowerW decimal(20,6),
  TowerL decimal(20,6),
  PlaneUsage varchar2(255),
  PeriodFlag varchar2(255),
  LeaseMode varchar2(255),
  StartDate date,
  EndDate date,
  Remarks varchar2(4000),
  RecoverFlag varchar2(255),
  ValidFlag varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FpoRecoins (
  PayCode varchar2(255),
  ReendorNo varchar2(255),
  CoinsCode varchar2(255),
  RepolicyNo varchar2(255),
  CoinsType varchar2(255),
  CoinsName varchar2(1000),
  ShareRate decimal(20,6),
  RetentionRate decimal(20,6),
  RetentionFlag varchar2(255),
  TtyShareRate decimal(20,6),
  FacShareRate decimal(20,6),
  PayName varchar2(1000)
);
CREATE TABLE IF NOT EXISTS FpoReendor (
  EndorNo varchar2(255),
  ReendorNo varchar2(255),
  PolicyNo varchar2(255),
  AmountChg decimal(20,6),
  PremiumChg decimal(20,6),
  BaseRate decimal(20,6),
  ClassCode varchar2(255),
  dangerNo decimal(20,6),
  ComCode varchar2(255),
  comName varchar2(1000),
  RiskCode varchar2(255),
  InsuredName varchar2(1000),
  StartDate date,
  EndDate date,
  Currency varchar2(255),
  EndorDate date,
  EndorType varchar2(255),
  EndorDesc varchar2(255),
  RepolicyNo varchar2(255),
  noticeNo varchar2(255),
  UwYear varchar2(255),
  ReportDate date,
  PeriodFlag varchar2(255),
  ItemName varchar2(1000),
  Amount decimal(20,6),
  Premium decimal(20,6),
  BaseAmount decimal(20,6),
  BasePremium decimal(20,6),
  ShareRate decimal(20,6),
  Reamount decimal(20,6),
  Repremium decimal(20,6),
  BrokerageRate decimal(20,6),
  Brokerage decimal(20,6),
  NetPremium decimal(20,6),
  TaxRate decimal(20,6),
  PayTimes decimal(20,6),
  EndorTimes decimal(20,6),
  BusinessFlag varchar2(255),
  ReinsType varchar2(255),
  Remarks varchar2(4000),
  MakeComCode varchar2(255),
  CreaterCode varchar2(255),
  CreateDate date,
  UpdaterCode varchar2(255),
  UpdateDate date,
  SendFlag varchar2(255),
  Flag varchar2(255),
  PostFlag varchar2(255),
  noTaxPremium decimal(20,6),
  taxFee decimal(20,6),
  baseNoTaxPremium decimal(20,6),
  baseTaxFee decimal(20,6),
  noTaxRePremium decimal(20,6),
  reTaxFee decimal(20,6),
  netNoTaxPremium decimal(20,6),
  netTaxFee decimal(20,6),
  noTaxPremiumChg decimal(20,6),
  taxFeeChg decimal(20,6),
  proposalNo varchar2(255),
  enquiryNo varchar2(255),
  underWriteCode varchar2(255),
  underWriteFlag varchar2(255),
  coinsFlag varchar2(255),
  reinsureFlag varchar2(255),
  endorseFlag varchar2(255),
  underWriteEndDate date,
  acceptEnquiryNo varchar2(255),
  businessType1 varchar2(255)
);
CREATE TABLE IF NOT EXISTS FpoRetot (
  TCurrency varchar2(255),
  ExchRate decimal(20,6),
  endorNo varchar2(255),
  dangerNo decimal(20,6),
  Scurrency varchar2(255),
  NoticeNo varchar2(255),
  Reendorno varchar2(255),
  amountChg decimal(20,6),
  premiumChg decimal(20,6),
  RepolicyNo varchar2(255),
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  AmountEx decimal(20,6),
  PremiumEx decimal(20,6),
  Flag varchar2(255),
  noTaxPremium decimal(20,6),
  taxFee decimal(20,6),
  noTaxPremiumChg decimal(20,6),
  taxFeeChg decimal(20,6),
  noTaxPremiumEx decimal(20,6),
  taxFeeEx decimal(20,6),
  noTaxPremiumChgEx decimal(20,6),
  taxFeeChgEx decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FpoShare (
  ReendorNo varchar2(255),
  RepolicyNo varchar2(255),
  ClassCode varchar2(255),
  SerialNo decimal(20,6),
  ReinsMode varchar2(255),
  TreatyNo varchar2(255),
  RefNo varchar2(255),
  SectionNo varchar2(255),
  ReinsType varchar2(255),
  ReinsNo decimal(20,6),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  FReinsCode varchar2(255),
  FReinsName varchar2(1000),
  ShareRate decimal(20,6),
  Currency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  CurrencyFlag varchar2(255),
  PayTimes decimal(20,6),
  Remarks varchar2(4000),
  Flag varchar2(255),
  AmountChg decimal(20,6),
  PremiumChg decimal(20,6),
  noTaxPremium decimal(20,6),
  taxFlag varchar2(255),
  vatTaxRate decimal(20,6),
  taxFee decimal(20,6),
  chgNoTaxPremium decimal(20,6),
  chgtaxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FpoTot (
  EndorNo varchar2(255),
  NoticeNo varchar2(255),
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  SCurrency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  ExchRate decimal(20,6),
  TCurrency varchar2(255),
  AmountEx decimal(20,6),
  PremiumEx decimal(20,6),
  Flag varchar2(255),
  AmountChg decimal(20,6),
  PremiumChg decimal(20,6),
  AmountExChg decimal(20,6),
  PremiumExChg decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FprEndor (
  ReportComCode varchar2(255),
  MakeComCode varchar2(255),
  AccPeriod varchar2(255),
  UwYear varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  Currency varchar2(255),
  PolicyNo varchar2(255),
  EndorNo varchar2(255),
  InsuredName varchar2(1000),
  StartDate date,
  EndDate date,
  ItemName varchar2(1000),
  Reason varchar2(4000),
  EndorDate date,
  SumAmount decimal(20,6),
  SumPremium decimal(20,6),
  ReinsAmount decimal(20,6),
  ReinsPremium decimal(20,6),
  InputDate date,
  ComCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FprTotalEndor (
  ReportComCode varchar2(255),
  MakeComCode varchar2(255),
  AccPeriod varchar2(255),
  UwYear varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  Currency varchar2(255),
  OperateMonth1 varchar2(255),
  OperateCount1 decimal(20,6),
  SumAmount1 decimal(20,6),
  SumPremium1 decimal(20,6),
  ReinsAmount1 decimal(20,6),
  ReinsPremium1 decimal(20,6),
  Remark1 varchar2(4000),
  OperateMonth2 varchar2(255),
  OperateCount2 decimal(20,6),
  SumAmount2 decimal(20,6),
  SumPremium2 decimal(20,6),
  ReinsAmount2 decimal(20,6),
  ReinsPremium2 decimal(20,6),
  Remark2 varchar2(4000),
  OperateMonth3 varchar2(255),
  OperateCount3 decimal(20,6),
  SumAmount3 decimal(20,6),
  SumPremium3 decimal(20,6),
  ReinsAmount3 decimal(20,6),
  ReinsPremium3 decimal(20,6),
  Remark3 varchar2(4000),
  SumAmount decimal(20,6),
  SumPremium decimal(20,6),
  ReinsAmount decimal(20,6),
  ReinsPremium decimal(20,6),
  Remark varchar2(4000),
  InputDate date,
  ComCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS freportacc (
  accperiod varchar2(255),
  reportType varchar2(255),
  taskCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FreportAmountBands (
  taskCode varchar2(255),
  taskName varchar2(1000),
  reportType varchar2(255),
  serialNo varchar2(255),
  amountBands varchar2(255),
  amountMin decimal(20,6),
  amountMax decimal(20,6),
  reportCode varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS freportclaim (
  reportType varchar2(255),
  taskCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FreportCode (
  codeType varchar2(255),
  codeCode varchar2(255),
  codeCName varchar2(1000),
  codeEName varchar2(1000),
  newCodeCode decimal(20,6),
  validStatus varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FreportCondition (
  flag varchar2(255),
  reportType varchar2(255),
  taskCode varchar2(255),
  taskName varchar2(1000),
  treatyFormalNo varchar2(255),
  treatyFormalName varchar2(1000),
  startdateStart date,
  startDateEnd date,
  validDateStart date,
  validDateEnd date,
  underWriteDateStart date,
  underWriteDateEnd date,
  accperiodStart varchar2(255),
  accperiodEnd varchar2(255),
  riskCondition varchar2(4000),
  createCode varchar2(255),
  createDate date,
  uwyear varchar2(255),
  accperiod varchar2(255),
  valuestatus varchar2(255)
);
CREATE TABLE IF NOT EXISTS FreportConfig (
  reportType varchar2(255),
  reportCode varchar2(255),
  reportName varchar2(1000),
  serialNo decimal(20,6),
  layRow decimal(20,6),
  layCol decimal(20,6),
  workField varchar2(255),
  flag varchar2(255),
  validStatus varchar2(255),
  remark varchar2(4000)
);
CREATE TABLE IF NOT EXISTS freportcpreinsfeetemp (
  id varchar2(255)
);
CREATE TABLE IF NOT EXISTS freportdangerunit (
  taskCode varchar2(255),
  policyno varchar2(255),
  unitcertino varchar2(255),
  serialno decimal(20,6)
);
CREATE TABLE IF NOT EXISTS freportforecasttemp (
  riskcatagory varchar2(255),
  accidentmonth varchar2(255),
  startMonth varchar2(255),
  endMonth varchar2(255)
);
CREATE TABLE IF NOT EXISTS FreportNaturalArea (
  taskCode varchar2(255),
  taskName varchar2(1000),
  reportType varchar2(255),
  serialNo varchar2(255),
  areaCode varchar2(255),
  areaName varchar2(1000),
  reportCode varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FreportNaturalKind (
  taskCode varchar2(255),
  taskName varchar2(1000),
  reportType varchar2(255),
  riskCode varchar2(255),
  riskName varchar2(1000),
  kindCode varchar2(255),
  kindName varchar2(1000),
  naturalType varchar2(255),
  reportCode varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FreportNaturalRisk (
  taskCode varchar2(255),
  taskName varchar2(1000),
  reportType varchar2(255),
  riskCode varchar2(255),
  riskName varchar2(1000),
  typhoonFlood varchar2(255),
  earthQuake varchar2(255),
  riskType varchar2(255),
  riskTypeName varchar2(1000),
  reportCode varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS freportpolicy (
  reportType varchar2(255),
  taskCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FreportResult (
  rowNo decimal(20,6),
  taskCode varchar2(255),
  reportCode varchar2(255),
  comCode varchar2(255),
  yearMonth varchar2(255),
  startDate date,
  endDate date,
  colNo decimal(20,6),
  dataType varchar2(255),
  value varchar2(255),
  dataKind varchar2(255),
  reportSerialno decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FreportResultLog (
  taskCode varchar2(255),
  reportCode varchar2(255),
  reportName varchar2(1000),
  resultFlag varchar2(255),
  resultReason varchar2(4000),
  operateDate date,
  operateCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FreportRiskConfig (
  taskCode varchar2(255),
  taskName varchar2(1000),
  reportType varchar2(255),
  serialNo decimal(20,6),
  riskCategoryCode varchar2(255),
  riskCategoryName varchar2(1000),
  riskCode varchar2(255),
  riskName varchar2(1000),
  reportCode varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FreportSRSCondition (
  taskCode varchar2(255),
  taskName varchar2(1000),
  shareRateA decimal(20,6),
  shareRateB decimal(20,6),
  shareRateC decimal(20,6),
  reinsCode varchar2(255),
  reinsName varchar2(1000),
  drawReserveFlag varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FreportTable (
  reportType varchar2(255),
  reportCode varchar2(255),
  reportName varchar2(1000),
  validStatus varchar2(255),
  tableType varchar2(255),
  remark varchar2(4000)
);
CREATE TABLE IF NOT EXISTS FsoBranch (
  PolicyNo varchar2(255),
  Amount decimal(20,6),
  ReinsMode varchar2(255),
  Premium decimal(20,6),
  recertifyNo varchar2(255),
  OptType varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  treatyNo varchar2(255),
  PayValue decimal(20,6),
  uwYear varchar2(255),
  serialNo decimal(20,6),
  CoinsType varchar2(255),
  ComCode varchar2(255),
  PayCode varchar2(255),
  TreatyName varchar2(1000),
  SectionNo varchar2(255),
  ShareRate decimal(20,6),
  Currency varchar2(255),
  OsLoss decimal(20,6),
  NoticeNo varchar2(255),
  EndorNo varchar2(255),
  PayNo varchar2(255),
  InsuredName varchar2(1000),
  BusinessFlag varchar2(255),
  CreaterCode varchar2(255),
  CreateDate date,
  SendFlag varchar2(255),
  SendDate date,
  businessnature varchar2(255),
  policybiztype varchar2(255),
  policytype varchar2(255),
  businesstype1 varchar2(255),
  businesstype varchar2(255),
  othflag varchar2(255),
  businessprovince varchar2(255),
  businesstown varchar2(255),
  businesscounty varchar2(255),
  businessareaname varchar2(1000),
  Flag varchar2(255),
  noTaxPremium decimal(20,6),
  taxFlag varchar2(255),
  vatTaxRate decimal(20,6),
  taxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FsoBranchD (
  recertifyNo varchar2(255),
  treatyNo varchar2(255),
  Currency varchar2(255),
  payType varchar2(255),
  payDate date,
  RiskCode varchar2(255),
  ClassCode varchar2(255),
  payValue decimal(20,6),
  ReinsMode varchar2(255),
  sectionNo varchar2(255),
  taxType varchar2(255),
  taxFlag varchar2(255),
  taxFee decimal(20,6),
  PayCode varchar2(255),
  businesstype varchar2(255),
  UwYear varchar2(255),
  accPaydate date,
  BusinessType1 varchar2(255),
  ComCode varchar2(255),
  belongType varchar2(255),
  FormalAccNo varchar2(255),
  accFlag varchar2(255),
  businessFlag varchar2(255),
  coinsType varchar2(255),
  vatTaxRate decimal(20,6),
  noTaxPremium decimal(20,6),
  serialNo decimal(20,6),
  accNo varchar2(255),
  payTimes decimal(20,6),
  SendFlag varchar2(255),
  SendDate date,
  Flag varchar2(255),
  businessnature varchar2(255),
  policybiztype varchar2(255),
  policytype varchar2(255),
  othflag varchar2(255),
  businessprovince varchar2(255),
  businesstown varchar2(255),
  businesscounty varchar2(255),
  businessareaname varchar2(1000)
);
CREATE TABLE IF NOT EXISTS FsoPlan (
  planDate date,
  Currency varchar2(255),
  planFee decimal(20,6),
  noticeNo varchar2(255),
  PolicyNo varchar2(255),
  EndorNo varchar2(255),
  SerialNo decimal(20,6),
  PayNo decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FsoReplan (
  repolicyNo varchar2(255),
  payValue decimal(20,6),
  treatyNo varchar2(255),
  Currency varchar2(255),
  payType varchar2(255),
  payDate date,
  RiskCode varchar2(255),
  ClassCode varchar2(255),
  reendorNo varchar2(255),
  reinsMode varchar2(255),
  payTimes decimal(20,6),
  repayNo varchar2(255),
  uwYear varchar2(255),
  sectionNo varchar2(255),
  belongType varchar2(255),
  ComCode varchar2(255),
  SerialNo decimal(20,6),
  ReinsType varchar2(255),
  ReinsNo decimal(20,6),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  FReinsCode varchar2(255),
  FReinsName varchar2(1000),
  AccPayDate date,
  AccFlag varchar2(255),
  AccNo varchar2(255),
  businessnature varchar2(255),
  policybiztype varchar2(255),
  policytype varchar2(255),
  businesstype1 varchar2(255),
  businesstype varchar2(255),
  othflag varchar2(255),
  businessprovince varchar2(255),
  businesstown varchar2(255),
  businesscounty varchar2(255),
  businessareaname varchar2(1000),
  Flag varchar2(255),
  noTaxPremium decimal(20,6),
  taxFlag varchar2(255),
  vatTaxRate decimal(20,6),
  taxFee decimal(20,6),
  taxType varchar2(255)
);
CREATE TABLE IF NOT EXISTS FxCondition (
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  UwYear varchar2(255),
  ConType varchar2(255),
  Logic varchar2(255),
  Currency varchar2(255),
  PointValue decimal(20,6),
  StartDate date,
  EndDate date,
  ValidStatus varchar2(255),
  Flag varchar2(255),
  conName varchar2(1000),
  TopValue decimal(20,6),
  ConCode decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FxForm (
  RiskCode varchar2(255),
  FileType varchar2(255),
  RowNo decimal(20,6),
  ColNo decimal(20,6),
  FileName varchar2(1000),
  TableName varchar2(1000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FxQryCol (
  QryCode varchar2(255),
  SerialNo decimal(20,6),
  ColName varchar2(1000),
  ColDispName varchar2(1000),
  ColType varchar2(255),
  TableName varchar2(1000),
  CodeType varchar2(255),
  CodeFlag varchar2(255),
  DispFlag varchar2(255),
  SelectFlag varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FxQryJoin (
  QryCode varchar2(255),
  SerialNo decimal(20,6),
  JoinStr varchar2(1000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FxQryMain (
  QryKind varchar2(255),
  QryCode varchar2(255),
  QryName varchar2(1000),
  QryType varchar2(255),
  TableName varchar2(1000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FxQryWhere (
  QryCode varchar2(255),
  SerialNo decimal(20,6),
  TableName varchar2(1000),
  WhereStr varchar2(1000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FxReport (
  ReportCode varchar2(255),
  ReportType varchar2(255),
  ReportName varchar2(1000),
  TemplateName varchar2(1000),
  SelectStr1 varchar2(255),
  SelectStr2 varchar2(255),
  WhereStr varchar2(1000),
  GroupBy varchar2(255),
  OrderBy varchar2(255),
  ReportService varchar2(255),
  ValidStatus varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FzAcc (
  accNo varchar2(255),
  OptType varchar2(255),
  accType varchar2(255),
  AccKind varchar2(255),
  comCode varchar2(255),
  ComName varchar2(1000),
  InsuredName varchar2(1000),
  DamageDate date,
  TreatyNo varchar2(255),
  SectionNo varchar2(255),
  TreatyName varchar2(1000),
  AccPeriod varchar2(255),
  RepolicyNo varchar2(255),
  RecertifyNo varchar2(255),
  DrcertifyNo varchar2(255),
  DangerNo decimal(20,6),
  YourRef varchar2(255),
  FacFlag varchar2(255),
  ReinsType varchar2(255),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  PayCode varchar2(255),
  PayName varchar2(1000),
  UwYear varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  ShareRate decimal(20,6),
  Currency1 varchar2(255),
  Balance1 decimal(20,6),
  ExchRate1 decimal(20,6),
  Currency varchar2(255),
  Balance decimal(20,6),
  OsLoss decimal(20,6),
  Remarks varchar2(4000),
  Memo varchar2(4000),
  SepeFlag varchar2(255),
  SettleType varchar2(255),
  makeComCode varchar2(255),
  AccDate date,
  CreaterCode varchar2(255),
  CreateDate date,
  UpdaterCode varchar2(255),
  UpdateDate date,
  BelongType varchar2(255),
  BusinessFlag varchar2(255),
  Flag varchar2(255),
  FReinsCode varchar2(255),
  FReinsName varchar2(1000),
  YourAccNo varchar2(255),
  CustomerType varchar2(255),
  LayerNo decimal(20,6),
  certifyNo varchar2(255)
);
CREATE TABLE IF NOT EXISTS FzCancel (
  SourceNo varchar2(255),
  CancelNo varchar2(255),
  CancelDate date,
  CreaterCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS FzItem (
  itemCode varchar2(255),
  itemFlag varchar2(255),
  itemValue1 decimal(20,6),
  accNo varchar2(255),
  Currency1 varchar2(255),
  Currency varchar2(255),
  ItemValue decimal(20,6),
  Flag varchar2(255),
  RiskCode varchar2(255),
  Businesstype1 varchar2(255),
  policytype varchar2(255),
  ItemNo decimal(20,6),
  ItemName varchar2(1000),
  ItemRate decimal(20,6),
  ItemNameN varchar2(1000)
);
CREATE TABLE IF NOT EXISTS FzKindAcc (
  payCode varchar2(255),
  Currency varchar2(255),
  comCode varchar2(255),
  customerType varchar2(255),
  riskCode varchar2(255),
  kindCode varchar2(255),
  Balance decimal(20,6),
  PayAccNo varchar2(255),
  accPeriod varchar2(255),
  accKind varchar2(255),
  AccType varchar2(255),
  Flag varchar2(255),
  Treatyno varchar2(255),
  AccNo varchar2(255),
  OptType varchar2(255),
  ComName varchar2(1000),
  InsuredName varchar2(1000),
  DamageDate date,
  SectionNo varchar2(255),
  TreatyName varchar2(1000),
  RepolicyNo varchar2(255),
  ReCertifyNo varchar2(255),
  DrCertifyNo varchar2(255),
  DangerNo decimal(20,6),
  YourRef varchar2(255),
  FacFlag varchar2(255),
  ReinsType varchar2(255),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  PayName varchar2(1000),
  UwYear varchar2(255),
  ClassCode varchar2(255),
  ShareRate decimal(20,6),
  Currency1 varchar2(255),
  Balance1 decimal(20,6),
  ExchRate1 decimal(20,6),
  OSLoss decimal(20,6),
  Remarks varchar2(4000),
  Memo varchar2(4000),
  SepeFlag varchar2(255),
  SettleType varchar2(255),
  MakeComCode varchar2(255),
  AccDate date,
  CreaterCode varchar2(255),
  CreateDate date,
  UpdaterCode varchar2(255),
  UpdateDate date,
  BelongType varchar2(255),
  BusinessFlag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FzKindItem (
  PayAccNo varchar2(255),
  KindCode varchar2(255),
  ItemValue decimal(20,6),
  ItemCode varchar2(255),
  ItemNo decimal(20,6),
  ItemName varchar2(1000),
  ItemRate decimal(20,6),
  Currency1 varchar2(255),
  ItemValue1 decimal(20,6),
  Currency varchar2(255),
  ItemFlag varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS FzPayAcc (
  OptType varchar2(255),
  ComCode varchar2(255),
  ComName varchar2(1000),
  InsuredName varchar2(1000),
  DamageDate date,
  TreatyNo varchar2(255),
  SectionNo varchar2(255),
  TreatyName varchar2(1000),
  RepolicyNo varchar2(255),
  ReCertifyNo varchar2(255),
  DrCertifyNo varchar2(255),
  DangerNo decimal(20,6),
  YourRef varchar2(255),
  FacFlag varchar2(255),
  ReinsType varchar2(255),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  PayCode varchar2(255),
  PayName varchar2(1000),
  UwYear varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  Currency1 varchar2(255),
  Balance1 decimal(20,6),
  ExchRate1 decimal(20,6),
  Currency varchar2(255),
  Balance decimal(20,6),
  AccPeriod varchar2(255),
  OsLoss decimal(20,6),
  Remarks varchar2(4000),
  Memo varchar2(4000),
  SepeFlag varchar2(255),
  SettleType varchar2(255),
  BelongType varchar2(255),
  BusinessFlag varchar2(255),
  Businesstype1 varchar2(255),
  PayAccNo varchar2(255),
  ACCNO varchar2(255),
  AccType varchar2(255),
  accKind varchar2(255),
  Flag varchar2(255),
  updaterCode varchar2(255),
  updateDate date,
  ShareRate decimal(20,6),
  MakeComCode varchar2(255),
  AccDate date,
  CreaterCode varchar2(255),
  CreateDate date
);
CREATE TABLE IF NOT EXISTS FzPayItem (
  payAccNo varchar2(255),
  ItemNo decimal(20,6),
  ItemCode varchar2(255),
  ItemName varchar2(1000),
  ItemRate decimal(20,6),
  Currency1 varchar2(255),
  ItemValue1 decimal(20,6),
  Currency varchar2(255),
  ItemValue decimal(20,6),
  ItemFlag varchar2(255),
  Flag varchar2(255),
  BusinessType1 varchar2(255),
  policyType varchar2(255)
);
CREATE TABLE IF NOT EXISTS FzPlanDetail (
  AccNo varchar2(255),
  SerialNo decimal(20,6),
  ReinsNo decimal(20,6),
  ItemNo decimal(20,6),
  ItemCode varchar2(255),
  ItemName varchar2(1000),
  Currency varchar2(255),
  ItemValue decimal(20,6),
  ItemFlag varchar2(255),
  CurrNo decimal(20,6),
  SettleNo varchar2(255),
  ExchRate decimal(20,6),
  CurrencyS varchar2(255),
  ItemValueS decimal(20,6),
  DueDate date,
  Flag varchar2(255),
  businesstype1 varchar2(255),
  RiskCode varchar2(255),
  policyType varchar2(255)
);
CREATE TABLE IF NOT EXISTS FzPlanMain (
  AccNo varchar2(255),
  SettleNo varchar2(255),
  settleStatus varchar2(255),
  YourRef varchar2(255),
  PayTimes decimal(20,6),
  SerialNo decimal(20,6),
  ReinsNo decimal(20,6),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  FReinsCode varchar2(255),
  FReinsName varchar2(1000),
  ShareRate decimal(20,6),
  Currency varchar2(255),
  Balance decimal(20,6),
  PaidValue decimal(20,6),
  SettleDate date,
  SettleType varchar2(255),
  CurrNo decimal(20,6),
  DueDate date,
  Remarks varchar2(4000),
  Flag varchar2(255),
  facSerialno decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FzReinsAcc (
  optType varchar2(255),
  comCode varchar2(255),
  comName varchar2(1000),
  insuredName varchar2(1000),
  damageDate date,
  treatyNo varchar2(255),
  sectionNo varchar2(255),
  treatyName varchar2(1000),
  repolicyNo varchar2(255),
  reCertifyNo varchar2(255),
  drCertifyNo varchar2(255),
  dangerNo decimal(20,6),
  yourRef varchar2(255),
  facFlag varchar2(255),
  reinsType varchar2(255),
  reinsCode varchar2(255),
  reinsName varchar2(1000),
  payCode varchar2(255),
  payName varchar2(1000),
  uwYear varchar2(255),
  classCode varchar2(255),
  riskCode varchar2(255),
  currency1 varchar2(255),
  Balance1 decimal(20,6),
  exchRate1 decimal(20,6),
  currency varchar2(255),
  Balance decimal(20,6),
  accPeriod varchar2(255),
  OsLoss decimal(20,6),
  remarks varchar2(4000),
  memo varchar2(4000),
  sepeFlag varchar2(255),
  settleType varchar2(255),
  belongType varchar2(255),
  businessFlag varchar2(255),
  businessType1 varchar2(255),
  freinsCode varchar2(255),
  freinsname varchar2(1000),
  ReinsAccNo varchar2(255),
  payAccNo varchar2(255),
  accKind varchar2(255),
  AccType varchar2(255),
  accNo varchar2(255),
  flag varchar2(255),
  updaterCode varchar2(255),
  updateDate date,
  shareRate decimal(20,6),
  makeComCode varchar2(255),
  accDate date,
  createrCode varchar2(255),
  createDate date
);
CREATE TABLE IF NOT EXISTS FzReinsItem (
  ItemCode varchar2(255),
  Currency1 varchar2(255),
  ItemValue1 decimal(20,6),
  Currency varchar2(255),
  ItemValue decimal(20,6),
  ItemFlag varchar2(255),
  Flag varchar2(255),
  BusinessType1 varchar2(255),
  policyType varchar2(255),
  ReinsaccNo varchar2(255),
  payAccNo varchar2(255),
  itemNo decimal(20,6),
  itemName varchar2(1000),
  itemRate decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FzTreatyAcc (
  treatyNo varchar2(255),
  serialNo decimal(20,6),
  accType varchar2(255),
  accperiod varchar2(255),
  uwYear varchar2(255),
  currency varchar2(255),
  rePremium decimal(20,6),
  paidLoss decimal(20,6),
  osLoss decimal(20,6),
  paidRate decimal(20,6),
  floatCommRate decimal(20,6),
  floatCommission decimal(20,6),
  finalCommission decimal(20,6),
  preFloatCommission decimal(20,6),
  tax decimal(20,6),
  otherFee decimal(20,6),
  flag varchar2(255),
  balance decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FzTreatyClean (
  flag varchar2(255),
  treatyNo varchar2(255),
  serialNo decimal(20,6),
  sectionNo varchar2(255),
  accPeriod varchar2(255),
  yearMonth varchar2(255),
  currency varchar2(255),
  itemNo varchar2(255),
  itemName varchar2(1000),
  itemValue decimal(20,6),
  createrCode varchar2(255),
  createDate date,
  itemNo1 varchar2(255),
  itemName1 varchar2(1000),
  itemValue1 decimal(20,6)
);
CREATE TABLE IF NOT EXISTS FzTreatyPortFolio (
  treatyNo varchar2(255),
  riskCode varchar2(255),
  sectionNo varchar2(255),
  accperiod varchar2(255),
  yearMonth varchar2(255),
  currency varchar2(255),
  pfPremiumCode varchar2(255),
  pfPremiumName varchar2(1000),
  pfPremiumValue decimal(20,6),
  createrCode varchar2(255),
  createDate date,
  flag varchar2(255),
  pfPaidLossCode varchar2(255),
  pfPaidLossName varchar2(1000),
  pfPaidLossValue decimal(20,6),
  businesstype1 varchar2(255)
);
CREATE TABLE IF NOT EXISTS FzTtyRlist (
  IPAddr varchar2(1000),
  RefNo varchar2(255),
  TreatyName varchar2(1000),
  UwYear varchar2(255),
  Currency varchar2(255),
  Premium decimal(20,6),
  Comm decimal(20,6),
  Tax decimal(20,6),
  OtherFee decimal(20,6),
  Loss decimal(20,6),
  OSLoss decimal(20,6),
  Balance decimal(20,6),
  ProfitRatio decimal(20,6)
);
CREATE TABLE IF NOT EXISTS insuremainlist (
  policyno varchar2(255),
  inusrelistcode varchar2(1000)
);
CREATE TABLE IF NOT EXISTS plantingendorchgdetail (
  chginsurearea decimal(20,6),
  fidcard varchar2(255),
  endorseno varchar2(255),
  classcode varchar2(255),
  validity varchar2(255)
);
CREATE TABLE IF NOT EXISTS plantingendorhead (
  endorseno varchar2(255),
  policyno varchar2(255)
);
CREATE TABLE IF NOT EXISTS plantingpolicylist (
  insurearea decimal(20,6),
  fidcard varchar2(255),
  inusrelistcode varchar2(1000),
  validity varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpCdangerCoins (
  policyNo varchar2(255),
  dangerNo decimal(20,6),
  serialNo decimal(20,6),
  mainPolicyNo varchar2(255),
  coinsCode varchar2(255),
  coinsName varchar2(1000),
  coinsType varchar2(255),
  coinsRate decimal(20,6),
  chiefFlag varchar2(255),
  proportionFlag varchar2(255),
  currency varchar2(255),
  coinsAmount decimal(20,6),
  coinsPremium decimal(20,6),
  middleCostFee decimal(20,6),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpCdangerItem (
  vatTaxRate decimal(20,6),
  Premium decimal(20,6),
  noTaxPremium decimal(20,6),
  taxFee decimal(20,6),
  PolicyNo varchar2(255),
  DangerNo decimal(20,6),
  dangershare varchar2(255),
  SerialNo decimal(20,6),
  RiskCode varchar2(255),
  KindCode varchar2(255),
  KindFlag varchar2(255),
  ItemCode varchar2(255),
  ItemDetailName varchar2(4000),
  KindName varchar2(1000),
  PostCode varchar2(255),
  AddressName varchar2(1000),
  Currency varchar2(255),
  Amount decimal(20,6),
  CalculateFlag varchar2(255),
  Flag varchar2(255),
  dangerkindshare decimal(20,6),
  taxflag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpCdangerMain (
  verifyFlag varchar2(255),
  unitCertiNo varchar2(255),
  certiType varchar2(255),
  riskCode varchar2(255),
  dangerNo decimal(20,6),
  dangerDesc varchar2(255),
  addressName varchar2(1000),
  riskLevel varchar2(255),
  riskLevelDesc varchar2(255),
  itemKind varchar2(255),
  itemKindDesc varchar2(255),
  currency varchar2(255),
  amount decimal(20,6),
  premium decimal(20,6),
  disfee decimal(20,6),
  dangerShare decimal(20,6),
  retcurrency varchar2(255),
  retentionValue decimal(20,6),
  remarks varchar2(4000),
  flag varchar2(255),
  endorseTimes decimal(20,6),
  specurrency varchar2(255),
  sperate decimal(20,6),
  spevalue decimal(20,6),
  groupFlag varchar2(255),
  reinsureFlag varchar2(255),
  riskClassDesc varchar2(255),
  business varchar2(255),
  businessDesc varchar2(255),
  riskClass varchar2(255),
  coinsFlag varchar2(255),
  shareHolderFlag varchar2(255),
  businessFlag varchar2(255),
  quantity decimal(20,6),
  unitAmount decimal(20,6),
  limitAmount decimal(20,6),
  rationType varchar2(255),
  zhflag varchar2(255),
  dumRiskCode varchar2(255),
  acceptanceFlag varchar2(255),
  createDate date,
  createUserCode varchar2(255),
  createComCode varchar2(255),
  verifyUserCode varchar2(255),
  verifyComCode varchar2(255),
  verifyDate date,
  riskName varchar2(1000),
  classCode varchar2(255),
  className varchar2(1000),
  startDate date,
  strUwYear varchar2(255),
  sumNoTaxPremium decimal(20,6),
  sumTaxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpCdangerMainItem (
  unitCertiNo varchar2(255),
  reCertiFyNo varchar2(255),
  certiNo varchar2(255),
  certiType varchar2(255),
  dangerNo decimal(20,6),
  calculateFlag varchar2(255),
  flag varchar2(255),
  policyNo varchar2(255),
  riskCode varchar2(255),
  riskName varchar2(1000),
  classCode varchar2(255),
  className varchar2(1000),
  currency varchar2(255),
  amount decimal(20,6),
  premium decimal(20,6),
  disfee decimal(20,6),
  chgAmount decimal(20,6),
  chgPremium decimal(20,6),
  chgDisfee decimal(20,6),
  dangerShare decimal(20,6),
  retentionValue decimal(20,6),
  surplusReten decimal(20,6),
  remarks varchar2(4000),
  unitAmount decimal(20,6),
  limitAmount decimal(20,6),
  chgLimitAmount decimal(20,6),
  quantity decimal(20,6),
  chgQuantity decimal(20,6),
  rationtype varchar2(255),
  zhflag varchar2(255),
  dumRiskCode varchar2(255),
  acceptanceFlag varchar2(255),
  EnquiryNo varchar2(255),
  facAddFlag varchar2(255),
  preUnitCertiNo varchar2(255),
  dangerDesc varchar2(255),
  addressName varchar2(1000),
  noTaxPremium decimal(20,6),
  taxFee decimal(20,6),
  chgNoTaxPremium decimal(20,6),
  chgTaxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpCdangerPlan (
  currency varchar2(255),
  planFee decimal(20,6),
  planDate date,
  policyNo varchar2(255),
  dangerNo decimal(20,6),
  serialNo decimal(20,6),
  payNo decimal(20,6),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpCdangerRisk (
  PolicyNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  RiskClass varchar2(255),
  RiskClassDesc varchar2(255),
  Business varchar2(255),
  BusinessDesc varchar2(255),
  ItemCode varchar2(255),
  ItemName varchar2(1000),
  ItemValue decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpCdangerTot (
  policyNo varchar2(255),
  dangerNo decimal(20,6),
  sCurrency varchar2(255),
  amount decimal(20,6),
  premium decimal(20,6),
  tCurrency varchar2(255),
  exchRate decimal(20,6),
  amountEx decimal(20,6),
  premiumEx decimal(20,6),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpCdangerUnit (
  policyNo varchar2(255),
  Premium decimal(20,6),
  Amount decimal(20,6),
  DisFee decimal(20,6),
  DangerNo decimal(20,6),
  sumNoTaxPremium decimal(20,6),
  DangerShare decimal(20,6),
  RiskCode varchar2(255),
  DangerDesc varchar2(255),
  AddressName varchar2(1000),
  RiskLevel varchar2(255),
  RiskLevelDesc varchar2(255),
  RiskClass varchar2(255),
  RiskClassDesc varchar2(255),
  Business varchar2(255),
  BusinessDesc varchar2(255),
  ItemKind varchar2(255),
  ItemKindDesc varchar2(255),
  Currency varchar2(255),
  RetCurrency varchar2(255),
  RetentionValue decimal(20,6),
  SpeCurrency varchar2(255),
  SpeRate decimal(20,6),
  GroupFlag varchar2(255),
  SpeValue decimal(20,6),
  EndorseTimes decimal(20,6),
  ReMarks varchar2(4000),
  ReinsureFlag varchar2(255),
  Flag varchar2(255),
  CoinsFlag varchar2(255),
  ShareHolderFlag varchar2(255),
  BusinessFlag varchar2(255),
  quantity decimal(20,6),
  unitamount decimal(20,6),
  limitamount decimal(20,6),
  rationtype varchar2(255),
  ZHflag varchar2(255),
  dumRiskCode varchar2(255),
  unitDangerFlag varchar2(255),
  acceptanceFlag varchar2(255),
  retentionRate decimal(20,6),
  retentionRateFlag varchar2(255),
  businessnature varchar2(255),
  policybiztype varchar2(255),
  policytype varchar2(255),
  businesstype1 varchar2(255),
  businesstype varchar2(255),
  othflag varchar2(255),
  businessprovince varchar2(255),
  businesstown varchar2(255),
  businesscounty varchar2(255),
  businessareaname varchar2(1000),
  sumTaxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS prpcitemkindoriginreinsin (
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  ItemKindNo decimal(20,6),
  FamilyNo decimal(20,6),
  FamilyName varchar2(1000),
  RationType varchar2(255),
  KindCode varchar2(255),
  KindName varchar2(1000),
  ItemNo decimal(20,6),
  ItemCode varchar2(255),
  ItemDetailName varchar2(4000),
  ModeCode varchar2(255),
  ModeName varchar2(1000),
  StartDate date,
  StartHour decimal(20,6),
  EndDate date,
  EndHour decimal(20,6),
  Model varchar2(255),
  BuyDate date,
  AddressNo decimal(20,6),
  CalculateFlag varchar2(255),
  Currency varchar2(255),
  UnitAmount decimal(20,6),
  Quantity decimal(20,6),
  Unit varchar2(255),
  Value decimal(20,6),
  Amount decimal(20,6),
  RatePeriod decimal(20,6),
  Rate decimal(20,6),
  ShortRateFlag varchar2(255),
  ShortRate decimal(20,6),
  BasePremium decimal(20,6),
  BenchMarkPremium decimal(20,6),
  Discount decimal(20,6),
  AdjustRate decimal(20,6),
  Premium decimal(20,6),
  DeductibleRate decimal(20,6),
  Deductible decimal(20,6),
  Flag varchar2(255),
  RegionRate varchar2(255),
  DrinkRate decimal(20,6),
  DrunkRate decimal(20,6),
  UnitDayAmountSub decimal(20,6),
  DaySub decimal(20,6),
  CattleType varchar2(255),
  UnitPersonLimitAmount decimal(20,6),
  UnitPersonAmount decimal(20,6),
  personType varchar2(255),
  lawSuitAmount decimal(20,6),
  BedNum varchar2(255),
  BedPremium decimal(20,6),
  HospitalPremium decimal(20,6),
  KindWorkerNum varchar2(255),
  KindWorkerPremium decimal(20,6),
  ClinicNum varchar2(255),
  ClinicPremium decimal(20,6),
  NClinicNum varchar2(255),
  NClinicPremium decimal(20,6),
  RoomNum varchar2(255),
  RoomPremium decimal(20,6),
  NurseNum varchar2(255),
  NursePremium decimal(20,6),
  WorkerPremium decimal(20,6),
  WorkerNum varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpCitemkindReinsIn (
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  ItemKindNo decimal(20,6),
  FamilyNo decimal(20,6),
  FamilyName varchar2(1000),
  RationType varchar2(255),
  KindCode varchar2(255),
  KindName varchar2(1000),
  ItemNo decimal(20,6),
  ItemCode varchar2(255),
  ItemDetailName varchar2(4000),
  ModeCode varchar2(255),
  ModeName varchar2(1000),
  StartDate date,
  StartHour decimal(20,6),
  EndDate date,
  EndHour decimal(20,6),
  Model varchar2(255),
  BuyDate date,
  AddressNo decimal(20,6),
  CalculateFlag varchar2(255),
  Currency varchar2(255),
  UnitAmount decimal(20,6),
  Quantity decimal(20,6),
  Unit varchar2(255),
  Value decimal(20,6),
  Amount decimal(20,6),
  RatePeriod decimal(20,6),
  Rate decimal(20,6),
  ShortRateFlag varchar2(255),
  ShortRate decimal(20,6),
  BasePremium decimal(20,6),
  BenchMarkPremium decimal(20,6),
  DisCount decimal(20,6),
  AdjustRate decimal(20,6),
  Premium decimal(20,6),
  DeductibleRate decimal(20,6),
  Deductible decimal(20,6),
  Flag varchar2(255),
  RegionRate varchar2(255),
  DrinkRate decimal(20,6),
  DrunkRate decimal(20,6),
  CattleType varchar2(255),
  UnitPersonLimitAmount decimal(20,6),
  UnitPersonAmount decimal(20,6),
  UnitDayAmountSub decimal(20,6),
  DaySub decimal(20,6),
  PersonType varchar2(255),
  TriggerPoint decimal(20,6),
  TotalLossRatio decimal(20,6),
  LawsuitAmount decimal(20,6),
  BedNum decimal(20,6),
  BedPremium decimal(20,6),
  HospitalPremium decimal(20,6),
  KindWorkerNum decimal(20,6),
  KindWorkerPremium decimal(20,6),
  ClinicNum decimal(20,6),
  ClinicPremium decimal(20,6),
  NclinicNum decimal(20,6),
  NclinicPremium decimal(20,6),
  RoomNum decimal(20,6),
  RoomPremium decimal(20,6),
  NurseNum decimal(20,6),
  NursePremium decimal(20,6),
  WorkerPremium decimal(20,6),
  WorkerNum decimal(20,6)
);
CREATE TABLE IF NOT EXISTS prpcmainoriginreinsIn (
  PolicyNo varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  ProposalNo varchar2(255),
  ContractNo varchar2(255),
  PolicySort varchar2(255),
  PrintNo varchar2(255),
  BusinessNature varchar2(255),
  Language varchar2(255),
  PolicyType varchar2(255),
  PolicyBizType varchar2(255),
  AppliCode varchar2(255),
  AppliName varchar2(1000),
  AppliAddress varchar2(1000),
  InsuredCode varchar2(255),
  InsuredName varchar2(1000),
  InsuredAddress varchar2(1000),
  OperateDate date,
  StartDate date,
  StartHour decimal(20,6),
  EndDate date,
  EndHour decimal(20,6),
  PureRate decimal(20,6),
  DisRate decimal(20,6),
  Discount decimal(20,6),
  Currency varchar2(255),
  SumValue decimal(20,6),
  SumAmount decimal(20,6),
  SumDiscount decimal(20,6),
  SumPremium decimal(20,6),
  SumSubPrem decimal(20,6),
  SumQuantity decimal(20,6),
  JudicalScope varchar2(255),
  AutoTransRenewFlag varchar2(255),
  ArgueSolution varchar2(255),
  ArbitBoardName varchar2(1000),
  PayTimes decimal(20,6),
  EndorseTimes decimal(20,6),
  ClaimTimes decimal(20,6),
  MakeCom varchar2(255),
  OperateSite varchar2(255),
  ComCode varchar2(255),
  HandlerCode varchar2(255),
  Handler1Code varchar2(255),
  ApproverCode varchar2(255),
  UnderWriteCode varchar2(255),
  UnderWriteName varchar2(1000),
  OperatorCode varchar2(255),
  InputDate date,
  InputHour decimal(20,6),
  UnderWriteEndDate date,
  StatisticsYM date,
  AgentCode varchar2(255),
  CoinsFlag varchar2(255),
  ReinsFlag varchar2(255),
  AllinsFlag varchar2(255),
  UnderWriteFlag varchar2(255),
  OthFlag varchar2(255),
  Flag varchar2(255),
  DisRate1 decimal(20,6),
  BusinessFlag varchar2(255),
  PayMode varchar2(255),
  UpdaterCode varchar2(255),
  UpdateDate date,
  UpdateHour varchar2(255),
  SignDate date,
  ShareHolderFlag varchar2(255),
  AgreementNo varchar2(255),
  InquiryNo varchar2(255),
  Remark varchar2(4000),
  ManualType varchar2(255),
  VisaCode varchar2(255),
  BusinessType varchar2(255),
  BusinessType1 varchar2(255),
  UnitCode varchar2(255),
  StatQuantity varchar2(255),
  StatUnitCode varchar2(255),
  SumInsured varchar2(255),
  ArticleType varchar2(255),
  BusinessProvince varchar2(255),
  BusinessTown varchar2(255),
  BusinessCounty varchar2(255),
  BusinessAreaName varchar2(1000),
  PrintDate date,
  PayDate date,
  StartMinute decimal(20,6),
  EndMinute decimal(20,6),
  ThirdKnow varchar2(255),
  LimitAmount decimal(20,6)
);
CREATE TABLE IF NOT EXISTS prpcmainreinsIn (
  policyNo varchar2(255),
  STARTDATE date,
  ENDDATE date,
  UNDERWRITEFLAG varchar2(255),
  classCode varchar2(255),
  riskCode varchar2(255),
  PROPOSALNO varchar2(255),
  CONTRACTNO varchar2(255),
  POLICYSORT varchar2(255),
  PRINTNO varchar2(255),
  BUSINESSNATURE varchar2(255),
  LANGUAGE varchar2(255),
  POLICYTYPE varchar2(255),
  APPLICODE varchar2(255),
  APPLINAME varchar2(1000),
  APPLIADDRESS varchar2(1000),
  INSUREDCODE varchar2(255),
  INSUREDNAME varchar2(1000),
  INSUREDADDRESS varchar2(1000),
  OPERATEDATE date,
  STARTHOUR decimal(20,6),
  ENDHOUR decimal(20,6),
  PURERATE decimal(20,6),
  DISRATE decimal(20,6),
  DISCOUNT decimal(20,6),
  CURRENCY varchar2(255),
  SUMVALUE decimal(20,6),
  SUMAMOUNT decimal(20,6),
  SUMDISCOUNT decimal(20,6),
  SUMPREMIUM decimal(20,6),
  SUMSUBPREM decimal(20,6),
  SUMQUANTITY decimal(20,6),
  JUDICALCODE varchar2(255),
  JUDICALSCOPE varchar2(255),
  AUTOTRANSRENEWFLAG varchar2(255),
  ARGUESOLUTION varchar2(255),
  ARBITBOARDNAME varchar2(1000),
  PAYTIMES decimal(20,6),
  ENDORSETIMES decimal(20,6),
  CLAIMTIMES decimal(20,6),
  MAKECOM varchar2(255),
  OPERATESITE varchar2(255),
  comCode varchar2(255),
  HANDLERCODE varchar2(255),
  HANDLER1CODE varchar2(255),
  APPROVERCODE varchar2(255),
  UNDERWRITECODE varchar2(255),
  UNDERWRITENAME varchar2(1000),
  OPERATORCODE varchar2(255),
  INPUTDATE date,
  INPUTHOUR decimal(20,6),
  UNDERWRITEENDDATE date,
  STATISTICSYM date,
  AGENTCODE varchar2(255),
  COINSFLAG varchar2(255),
  REINSFLAG varchar2(255),
  ALLINSFLAG varchar2(255),
  OTHFLAG varchar2(255),
  FLAG varchar2(255),
  DISRATE1 decimal(20,6),
  BUSINESSFLAG varchar2(255),
  UPDATERCODE varchar2(255),
  UPDATEDATE date,
  UPDATEHOUR varchar2(255),
  SIGNDATE date,
  SHAREHOLDERFLAG varchar2(255),
  AGREEMENTNO varchar2(255),
  INQUIRYNO varchar2(255),
  PAYMODE varchar2(255),
  REMARK varchar2(4000),
  VISACODE varchar2(255),
  MANUALTYPE varchar2(255),
  POLICYBIZTYPE varchar2(255),
  BUSINESSTYPE varchar2(255),
  BUSINESSTYPE1 varchar2(255),
  UNITCODE varchar2(255),
  STATQUANTITY varchar2(255),
  STATUNITCODE varchar2(255),
  SUMINSURED varchar2(255),
  ARTICLETYPE varchar2(255),
  BUSINESSPROVINCE varchar2(255),
  BUSINESSTOWN varchar2(255),
  BUSINESSCOUNTY varchar2(255),
  BUSINESSAREANAME varchar2(1000),
  PRINTDATE date,
  PAYDATE date,
  STARTMINUTE decimal(20,6),
  ENDMINUTE decimal(20,6),
  LIMITAMOUNT decimal(20,6),
  THIRDKNOW varchar2(255),
  SMSFLAG varchar2(255),
  SMSSENDER varchar2(255),
  SMSSENDDATE date,
  AGENTREMARK varchar2(4000),
  NCARPERPFLAG varchar2(255),
  noTaxPremium decimal(20,6),
  taxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS prpcpitemkindreinsin (
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  ItemKindNo decimal(20,6),
  FamilyNo decimal(20,6),
  FamilyName varchar2(1000),
  RationType varchar2(255),
  KindCode varchar2(255),
  KindName varchar2(1000),
  ItemNo decimal(20,6),
  ItemCode varchar2(255),
  ItemDetailName varchar2(4000),
  ModeCode varchar2(255),
  ModeName varchar2(1000),
  StartDate date,
  StartHour decimal(20,6),
  EndDate date,
  EndHour decimal(20,6),
  Model varchar2(255),
  BuyDate date,
  AddressNo decimal(20,6),
  CalculateFlag varchar2(255),
  Currency varchar2(255),
  UnitAmount decimal(20,6),
  Quantity decimal(20,6),
  Unit varchar2(255),
  Value decimal(20,6),
  Amount decimal(20,6),
  RatePeriod decimal(20,6),
  Rate decimal(20,6),
  ShortRateFlag varchar2(255),
  ShortRate decimal(20,6),
  BasePremium decimal(20,6),
  BenchMarkPremium decimal(20,6),
  Discount decimal(20,6),
  AdjustRate decimal(20,6),
  Premium decimal(20,6),
  TriggerPoint decimal(20,6),
  TotalLossRatio decimal(20,6),
  DeductibleRate decimal(20,6),
  Deductible decimal(20,6),
  Flag varchar2(255),
  RegionRate varchar2(255),
  DrinkRate decimal(20,6),
  DrunkRate decimal(20,6),
  UnitDayAmountSub decimal(20,6),
  DaySub decimal(20,6),
  CattleType varchar2(255),
  UnitPersonLimitAmount decimal(20,6),
  UnitPersonAmount decimal(20,6),
  personType varchar2(255),
  lawSuitAmount decimal(20,6)
);
CREATE TABLE IF NOT EXISTS prpcpmainreinsIn (
  PolicyNo varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  ProposalNo varchar2(255),
  ContractNo varchar2(255),
  PolicySort varchar2(255),
  PrintNo varchar2(255),
  BusinessNature varchar2(255),
  Language varchar2(255),
  PolicyType varchar2(255),
  PolicyBizType varchar2(255),
  AppliCode varchar2(255),
  AppliName varchar2(1000),
  AppliAddress varchar2(1000),
  InsuredCode varchar2(255),
  InsuredName varchar2(1000),
  InsuredAddress varchar2(1000),
  OperateDate date,
  StartDate date,
  StartHour decimal(20,6),
  EndDate date,
  EndHour decimal(20,6),
  PureRate decimal(20,6),
  DisRate decimal(20,6),
  Discount decimal(20,6),
  Currency varchar2(255),
  SumValue decimal(20,6),
  SumAmount decimal(20,6),
  SumDiscount decimal(20,6),
  SumPremium decimal(20,6),
  SumSubPrem decimal(20,6),
  SumQuantity decimal(20,6),
  JudicalScope varchar2(255),
  AutoTransRenewFlag varchar2(255),
  ArgueSolution varchar2(255),
  ArbitBoardName varchar2(1000),
  PayTimes decimal(20,6),
  EndorseTimes decimal(20,6),
  ClaimTimes decimal(20,6),
  MakeCom varchar2(255),
  OperateSite varchar2(255),
  ComCode varchar2(255),
  HandlerCode varchar2(255),
  Handler1Code varchar2(255),
  ApproverCode varchar2(255),
  UnderWriteCode varchar2(255),
  UnderWriteName varchar2(1000),
  OperatorCode varchar2(255),
  InputDate date,
  InputHour decimal(20,6),
  UnderWriteEndDate date,
  StatisticsYM date,
  AgentCode varchar2(255),
  CoinsFlag varchar2(255),
  ReinsFlag varchar2(255),
  AllinsFlag varchar2(255),
  UnderWriteFlag varchar2(255),
  OthFlag varchar2(255),
  Flag varchar2(255),
  DisRate1 decimal(20,6),
  BusinessFlag varchar2(255),
  PayMode varchar2(255),
  UpdaterCode varchar2(255),
  UpdateDate date,
  UpdateHour varchar2(255),
  SignDate date,
  ShareHolderFlag varchar2(255),
  AgreementNo varchar2(255),
  InquiryNo varchar2(255),
  ManualType varchar2(255),
  Remark varchar2(4000),
  VisaCode varchar2(255),
  BusinessType varchar2(255),
  BusinessType1 varchar2(255),
  UnitCode varchar2(255),
  StatQuantity varchar2(255),
  StatUnitCode varchar2(255),
  SumInsured varchar2(255),
  ArticleType varchar2(255),
  BusinessProvince varchar2(255),
  BusinessTown varchar2(255),
  BusinessCounty varchar2(255),
  BusinessAreaName varchar2(1000),
  PrintDate date,
  PayDate date,
  StartMinute decimal(20,6),
  EndMinute decimal(20,6),
  ThirdKnow varchar2(255),
  LimitAmount decimal(20,6),
  notaxpremium decimal(20,6),
  taxfee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS prpcpreinscededreinsin (
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  OutPolicyNo varchar2(255),
  OriStartDate date,
  OriEndDate date,
  OutReinsCode varchar2(255),
  OutShareRate decimal(20,6),
  OriOutReinsCode varchar2(255),
  BrokerCode varchar2(255),
  ChiefReinsCode varchar2(255),
  CreditFlag varchar2(255),
  ExchangeFlag varchar2(255),
  EXLFlag varchar2(255),
  ReinsMode varchar2(255),
  OfferedLine decimal(20,6),
  SignedLine decimal(20,6),
  OriCurrency varchar2(255),
  OriAmount decimal(20,6),
  OriPremium decimal(20,6),
  ReinsLiabBase varchar2(255),
  PMLRate decimal(20,6),
  PMLAmount decimal(20,6),
  NetFlag varchar2(255),
  CommOfferedLine decimal(20,6),
  CommSignedLine decimal(20,6),
  BrokerageRate decimal(20,6),
  TaxRate decimal(20,6),
  OthRate decimal(20,6),
  DrawingRate decimal(20,6),
  InterestRate decimal(20,6),
  ReturnCycle decimal(20,6),
  CoSumClaim decimal(20,6),
  TransferFlag varchar2(255),
  DICDesc varchar2(255),
  OutLinkerName varchar2(1000),
  ReinsCededType varchar2(255),
  DeductibleText varchar2(4000),
  Clauses varchar2(4000),
  Flag varchar2(255),
  Tax decimal(20,6),
  Commission decimal(20,6),
  Balance decimal(20,6),
  manageRate decimal(20,6),
  manageCharge decimal(20,6),
  brokerage decimal(20,6),
  brokerageTaxFee decimal(20,6),
  brokerageTaxFeeWh decimal(20,6),
  brokerageTaxFeeEs decimal(20,6),
  taxFlag varchar2(255)
);
CREATE TABLE IF NOT EXISTS prpcreinscededoriginreinsin (
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  OutPolicyNo varchar2(255),
  OriStartDate date,
  OriEndDate date,
  OutReinsCode varchar2(255),
  OutShareRate decimal(20,6),
  OriOutReinsCode varchar2(255),
  BrokerCode varchar2(255),
  ChiefReinsCode varchar2(255),
  CreditFlag varchar2(255),
  ExchangeFlag varchar2(255),
  EXLFlag varchar2(255),
  ReinsMode varchar2(255),
  OfferedLine decimal(20,6),
  SignedLine decimal(20,6),
  OriCurrency varchar2(255),
  OriAmount decimal(20,6),
  OriPremium decimal(20,6),
  ReinsLiabBase varchar2(255),
  PMLRate decimal(20,6),
  PMLAmount decimal(20,6),
  NetFlag varchar2(255),
  CommOfferedLine decimal(20,6),
  CommSignedLine decimal(20,6),
  BrokerageRate decimal(20,6),
  TaxRate decimal(20,6),
  OthRate decimal(20,6),
  DrawingRate decimal(20,6),
  InterestRate decimal(20,6),
  ReturnCycle decimal(20,6),
  CoSumClaim decimal(20,6),
  TransferFlag varchar2(255),
  DICDesc varchar2(255),
  OutLinkerName varchar2(1000),
  ReinsCededType varchar2(255),
  DeductibleText varchar2(4000),
  Clauses varchar2(4000),
  Flag varchar2(255),
  Tax decimal(20,6),
  Commission decimal(20,6),
  Balance decimal(20,6),
  manageRate decimal(20,6),
  manageCharge decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpCreinscededReinsIn (
  BrokerCode varchar2(255),
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  OutPolicyNo varchar2(255),
  OriStartDate date,
  OriEndDate date,
  OutReinsCode varchar2(255),
  OutShareRate decimal(20,6),
  OutLinkerName varchar2(1000),
  ReinsCededType varchar2(255),
  OriOutReinsCode varchar2(255),
  ChiefReinsCode varchar2(255),
  CreditFlag varchar2(255),
  ExchangeFlag varchar2(255),
  ExlFlag varchar2(255),
  ReinsMode varchar2(255),
  OfferedLine decimal(20,6),
  SignedLine decimal(20,6),
  OriCurrency varchar2(255),
  OriAmount decimal(20,6),
  OriPremium decimal(20,6),
  ReinsLiabBase varchar2(255),
  PmlRate decimal(20,6),
  PmlAmount decimal(20,6),
  NetFlag varchar2(255),
  CommOfferedLine decimal(20,6),
  CommSignedLine decimal(20,6),
  BrokerAgeRate decimal(20,6),
  TaxRate decimal(20,6),
  OthRate decimal(20,6),
  DrawingRate decimal(20,6),
  InterestRate decimal(20,6),
  ReturnCycle decimal(20,6),
  CosumClaim decimal(20,6),
  TransferFlag varchar2(255),
  Dicdesc varchar2(255),
  Flag varchar2(255),
  Tax decimal(20,6),
  Commission decimal(20,6),
  Balance decimal(20,6),
  DeductibleText varchar2(4000),
  manageRate decimal(20,6),
  manageCharge decimal(20,6),
  Clauses varchar2(4000),
  TAXFLAG varchar2(255),
  BROKERAGE decimal(20,6),
  BROKERAGETAXFEE decimal(20,6),
  BROKERAGETAXFEEWH decimal(20,6),
  BROKERAGETAXFEEES decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpCreinsShare (
  PolicyNo varchar2(255),
  ProposalNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  ReinsMode varchar2(255),
  TreatyNo varchar2(255),
  RefNo varchar2(255),
  SectionNo varchar2(255),
  ReinsType varchar2(255),
  ReinsNo decimal(20,6),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  FReinsCode varchar2(255),
  FReinsName varchar2(1000),
  PayCode varchar2(255),
  PayName varchar2(1000),
  ShareRate decimal(20,6),
  Currency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  CommRate decimal(20,6),
  Commission decimal(20,6),
  TaxRate decimal(20,6),
  OthRate decimal(20,6),
  CurrencyFlag varchar2(255),
  FacFlag varchar2(255),
  Remarks varchar2(4000),
  Flag varchar2(255),
  acceptanceAmount decimal(20,6),
  limitamount decimal(20,6),
  noTaxPremium decimal(20,6),
  taxflag varchar2(255),
  vatTaxRate decimal(20,6),
  taxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpCreinsShareUnit (
  unitCertiNo varchar2(255),
  certiType varchar2(255),
  policyNo varchar2(255),
  proposalNo varchar2(255),
  dangerNo decimal(20,6),
  serialNo decimal(20,6),
  reinsMode varchar2(255),
  treatyNo varchar2(255),
  refNo varchar2(255),
  sectionNo varchar2(255),
  reinsType varchar2(255),
  reinsNo decimal(20,6),
  reinsCode varchar2(255),
  reinsName varchar2(1000),
  freinsCode varchar2(255),
  freinsName varchar2(1000),
  payCode varchar2(255),
  payName varchar2(1000),
  shareRate decimal(20,6),
  currency varchar2(255),
  amount decimal(20,6),
  premium decimal(20,6),
  commRate decimal(20,6),
  commission decimal(20,6),
  taxRate decimal(20,6),
  othRate decimal(20,6),
  currencyFlag varchar2(255),
  facFlag varchar2(255),
  remarks varchar2(4000),
  flag varchar2(255),
  limitAmount decimal(20,6),
  acceptanceAmount decimal(20,6),
  dangerDesc varchar2(255),
  sumnotaxpremium decimal(20,6),
  sumtaxfee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpCreinsTrial (
  PolicyNo varchar2(255),
  Premium decimal(20,6),
  ReinsMode varchar2(255),
  ProposalNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  DangerDesc varchar2(255),
  TreatyNo varchar2(255),
  SectionNo varchar2(255),
  ShareRate decimal(20,6),
  Currency varchar2(255),
  Amount decimal(20,6),
  Commission decimal(20,6),
  Flag varchar2(255),
  acceptanceAmount decimal(20,6),
  limitamount decimal(20,6),
  noTaxPremium decimal(20,6),
  taxflag varchar2(255),
  vatTaxRate decimal(20,6),
  taxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpCreinsTrialUnit (
  unitCertiNo varchar2(255),
  certiType varchar2(255),
  PolicyNo varchar2(255),
  ProposalNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  DangerDesc varchar2(255),
  ReinsMode varchar2(255),
  TreatyNo varchar2(255),
  SectionNo varchar2(255),
  ShareRate decimal(20,6),
  Currency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  Commission decimal(20,6),
  Flag varchar2(255),
  limitAmount decimal(20,6),
  acceptanceAmount decimal(20,6),
  sumnotaxpremium decimal(20,6),
  sumtaxfee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpDAccItem (
  AccItemCode varchar2(255),
  AccYear varchar2(255),
  PositiveCName varchar2(1000),
  PositiveEName varchar2(1000),
  ItemPlace varchar2(255),
  NegativeCName varchar2(1000),
  NegativeEName varchar2(1000),
  NewAccItemCode varchar2(255),
  ValidStatus varchar2(255),
  OperatorCode varchar2(255),
  OperateDTime varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpDAccount (
  ReinsCode varchar2(255),
  Currency varchar2(255),
  serialNo decimal(20,6),
  accountName varchar2(1000),
  addr varchar2(1000),
  bank varchar2(255),
  accounts varchar2(255),
  startDate date,
  endDate date,
  validStatus varchar2(255),
  flag varchar2(255),
  provinceCode varchar2(255),
  cityCode varchar2(255),
  accountType varchar2(255),
  accountFlag varchar2(255),
  ntPlanFee decimal(20,6),
  vaTax decimal(20,6),
  bankType varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpDArticle (
  AccYear varchar2(255),
  OptType varchar2(255),
  AccType varchar2(255),
  ItemCode varchar2(255),
  ArticleCode varchar2(255),
  OperatorCode varchar2(255),
  OperateDTime varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpDartItem (
  AccYear varchar2(255),
  OptType varchar2(255),
  AccType varchar2(255),
  TreatyType varchar2(255),
  AccItemCode varchar2(255),
  AccItemName varchar2(1000),
  ItemCode varchar2(255),
  ItemName varchar2(1000),
  ItemFlag varchar2(255),
  VoucherType varchar2(255),
  OperatorCode varchar2(255),
  OperateDate date,
  ArticleFlag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpDclause (
  ClauseCode varchar2(4000),
  ClauseName varchar2(4000)
);
CREATE TABLE IF NOT EXISTS prpDCodeRisk (
  CodeType varchar2(255),
  RiskCode varchar2(255),
  CodeCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpDComAccount (
  ComCode varchar2(255),
  AccountName varchar2(1000),
  Addr varchar2(1000),
  Bank varchar2(255),
  Currency varchar2(255),
  Accounts varchar2(255),
  ValidStatus varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpDcurrency (
  CurrencyCode varchar2(255),
  CurrencyCName varchar2(1000),
  AccBookCode varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpDitem (
  RiskCode varchar2(255),
  ItemCode varchar2(255),
  ItemCName varchar2(1000)
);
CREATE TABLE IF NOT EXISTS prpdkindarticle (
  articlecode varchar2(255),
  riskcode varchar2(255),
  kindcode varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpDPlane (
  PlaneCode varchar2(255),
  PlaneType varchar2(255),
  PlaneNo varchar2(255),
  FleetName varchar2(1000),
  Range varchar2(255),
  SeatCount decimal(20,6),
  MakeYear varchar2(255),
  LeaseMode varchar2(255),
  PlaneUsage varchar2(255),
  Remarks varchar2(4000),
  ValidStatus varchar2(255),
  OperatorCode varchar2(255),
  OperateDTime varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpDReins (
  ReinsCode varchar2(255),
  LongName varchar2(1000),
  ShortName varchar2(1000),
  ReinsType varchar2(255),
  AssessLevel varchar2(255),
  AssessLevel2 varchar2(255),
  AssessLevel4 varchar2(255),
  AssessLevel5 varchar2(255),
  Capital varchar2(255),
  CapitalReserves varchar2(255),
  SolvencyFlag varchar2(255),
  IllegalFlag varchar2(255),
  srsk decimal(20,6),
  srsrf0 decimal(20,6),
  reinsname varchar2(1000),
  LocationFlag varchar2(255),
  CountryName varchar2(1000),
  EAddr varchar2(1000),
  FacPhone varchar2(255),
  FacFax varchar2(255),
  RegionCode varchar2(255),
  CAddr varchar2(1000),
  AssessDate date,
  AssessDate2 date,
  AssessLevel3 varchar2(255),
  AssessDate3 date,
  AssessDate4 date,
  TtyLinker varchar2(255),
  TtyMobilPhone varchar2(255),
  TtyPhone varchar2(255),
  TtyFax varchar2(255),
  TtyEmail varchar2(255),
  FacLinker varchar2(255),
  FacMobilPhone varchar2(255),
  FacEmail varchar2(255),
  WebAddress varchar2(1000),
  UpperReinsCode varchar2(255),
  CurrencyFlag varchar2(255),
  Remarks varchar2(4000),
  ChgDate date,
  NewReinsCode varchar2(255),
  ValidStatus varchar2(255),
  OperatorCode varchar2(255),
  OperatedTime varchar2(255),
  ReinsKind varchar2(255),
  Flag varchar2(255),
  AssessDate5 date,
  ReinsFlag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpDReinsRelate (
  ReinsCode varchar2(255),
  UpperReinsCode varchar2(255),
  ValidStatus varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS Prpdreinstaxpatinfo (
  Taxpayername varchar2(1000),
  Taxpayercode varchar2(255),
  Taxpayertype varchar2(255),
  Taxpayernumber varchar2(255),
  Address varchar2(1000),
  Phoneno varchar2(255),
  Accountbank varchar2(255),
  Accountno varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpDRiskKind (
  UwYear varchar2(255),
  RiskKindCode varchar2(255),
  CodeCName varchar2(1000),
  CodeEName varchar2(1000),
  NewKindCode varchar2(255),
  ValidStatus varchar2(255),
  OperatorCode varchar2(255),
  OperateDTime varchar2(255),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpDship (
  ShipCode varchar2(255),
  ShipCName varchar2(1000),
  RegistrySite varchar2(255),
  ValidStatus varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpDshortRate (
  ShortRate decimal(20,6),
  RiskCode varchar2(255),
  Months varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpDStatiType (
  riskCode varchar2(255),
  kindCode varchar2(255),
  belongType varchar2(255),
  StartDate date,
  EndDate date
);
CREATE TABLE IF NOT EXISTS PrpDtype (
  CodeType varchar2(255),
  CodeTypeDesc varchar2(255),
  NewCodeType varchar2(255),
  ValidStatus varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJCoinsFee (
  certiType varchar2(255),
  certiNo varchar2(255),
  policyNo varchar2(255),
  serialNo decimal(20,6),
  payRefReason varchar2(4000),
  claimNo varchar2(255),
  classCode varchar2(255),
  riskCode varchar2(255),
  contractNo varchar2(255),
  appliCode varchar2(255),
  appliName varchar2(1000),
  insuredCode varchar2(255),
  insuredName varchar2(1000),
  startDate date,
  endDate date,
  validDate date,
  payNo decimal(20,6),
  currency1 varchar2(255),
  planFee decimal(20,6),
  planDate date,
  comCode varchar2(255),
  makeCom varchar2(255),
  agentCode varchar2(255),
  handler1Code varchar2(255),
  handlerCode varchar2(255),
  underwriteDate date,
  coinsFlag varchar2(255),
  coinsCode varchar2(255),
  coinsName varchar2(1000),
  coinsType varchar2(255),
  centerCode varchar2(255),
  branchCode varchar2(255),
  accBookType varchar2(255),
  accBookCode varchar2(255),
  yearMonth varchar2(255),
  voucherNo varchar2(255),
  exchangeRate decimal(20,6),
  planFeeCNY decimal(20,6),
  payRefFee decimal(20,6),
  realPayRefFee decimal(20,6),
  flag varchar2(255),
  businessNature varchar2(255),
  othFlag varchar2(255),
  carNatureCode varchar2(255),
  useNatureCode varchar2(255),
  carProperty decimal(20,6),
  payComCode varchar2(255),
  businessType varchar2(255),
  businessType1 varchar2(255),
  payRefState varchar2(255),
  recoverySerialNo varchar2(255),
  commFee decimal(20,6),
  taxFee decimal(20,6),
  manageFee decimal(20,6),
  commRate decimal(20,6),
  taxRate decimal(20,6),
  manageRate decimal(20,6),
  lCenterCode varchar2(255),
  ntPlanFee decimal(20,6),
  vaTax decimal(20,6),
  lVoucherNo varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJCoinsRefRec (
  ntPlanFee decimal(20,6),
  vaTax decimal(20,6),
  certiType varchar2(255),
  certiNo varchar2(255),
  policyNo varchar2(255),
  serialNo decimal(20,6),
  payRefReason varchar2(4000),
  payRefTimes decimal(20,6),
  claimNo varchar2(255),
  classCode varchar2(255),
  riskCode varchar2(255),
  contractNo varchar2(255),
  appliCode varchar2(255),
  appliName varchar2(1000),
  insuredCode varchar2(255),
  insuredName varchar2(1000),
  startDate date,
  endDate date,
  validDate date,
  payNo decimal(20,6),
  currency1 varchar2(255),
  planFee decimal(20,6),
  planDate date,
  comCode varchar2(255),
  makeCom varchar2(255),
  agentCode varchar2(255),
  handler1Code varchar2(255),
  handlerCode varchar2(255),
  underwriteDate date,
  coinsFlag varchar2(255),
  coinsCode varchar2(255),
  coinsName varchar2(1000),
  coinsType varchar2(255),
  operateDate date,
  operatorCode varchar2(255),
  operateUnit varchar2(255),
  currency2 varchar2(255),
  exchangeRate decimal(20,6),
  payRefFee decimal(20,6),
  visaCode varchar2(255),
  visaName varchar2(1000),
  visaSerialNo varchar2(255),
  printDate date,
  printerCode varchar2(255),
  visaHandler varchar2(255),
  payRefName varchar2(1000),
  identifyType varchar2(255),
  identifyNumber varchar2(255),
  remark varchar2(4000),
  payRefNo varchar2(255),
  payRefDate date,
  flag varchar2(255),
  businessNature varchar2(255),
  othFlag varchar2(255),
  carNatureCode varchar2(255),
  useNatureCode varchar2(255),
  carProperty decimal(20,6),
  centerCode varchar2(255),
  branchCode varchar2(255),
  accBookType varchar2(255),
  accBookCode varchar2(255),
  yearMonth varchar2(255),
  voucherNo varchar2(255),
  payComCode varchar2(255),
  businessType varchar2(255),
  businessType1 varchar2(255),
  payCommissionFlag varchar2(255),
  payRefState varchar2(255),
  recoverySerialNo varchar2(255),
  handlePayRefDate date,
  payRefDateTime date,
  commFee decimal(20,6),
  taxFee decimal(20,6),
  manageFee decimal(20,6),
  settleNo varchar2(255),
  commRate decimal(20,6),
  taxRate decimal(20,6),
  manageRate decimal(20,6),
  lCenterCode varchar2(255),
  lVoucherNo varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJCPreinsFee (
  AccNo varchar2(255),
  PayAccNo varchar2(255),
  PayNo decimal(20,6),
  OptType varchar2(255),
  AccType varchar2(255),
  AccKind varchar2(255),
  ComCode varchar2(255),
  TreatyType varchar2(255),
  TreatyNo varchar2(255),
  SectionNo varchar2(255),
  TreatyName varchar2(1000),
  AccPeriod varchar2(255),
  ReinsType varchar2(255),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  UwYear varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  Currency1 varchar2(255),
  PlanFee decimal(20,6),
  Remark varchar2(4000),
  SepeFlag varchar2(255),
  MakeComCode varchar2(255),
  AccDate date,
  CreaterCode varchar2(255),
  CreateDate date,
  BelongType varchar2(255),
  CenterCode varchar2(255),
  BranchCode varchar2(255),
  AccBookType varchar2(255),
  AccBookCode varchar2(255),
  YearMonth varchar2(255),
  VoucherNo varchar2(255),
  ExchangeRate decimal(20,6),
  PlanFeeCNY decimal(20,6),
  PayRefFee decimal(20,6),
  RealPayRefFee decimal(20,6),
  Flag varchar2(255),
  PZYEARMONTH varchar2(255),
  freinscode varchar2(255),
  freinsname varchar2(1000)
);
CREATE TABLE IF NOT EXISTS PrpJCPreinsFeeAll (
  AccNo varchar2(255),
  PayAccNo varchar2(255),
  PayNo decimal(20,6),
  OptType varchar2(255),
  AccType varchar2(255),
  AccKind varchar2(255),
  ComCode varchar2(255),
  TreatyType varchar2(255),
  TreatyNo varchar2(255),
  SectionNo varchar2(255),
  TreatyName varchar2(1000),
  AccPeriod varchar2(255),
  ReinsType varchar2(255),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  UwYear varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  Currency1 varchar2(255),
  PlanFee decimal(20,6),
  Remark varchar2(4000),
  SepeFlag varchar2(255),
  MakeComCode varchar2(255),
  AccDate date,
  CreaterCode varchar2(255),
  CreateDate date,
  BelongType varchar2(255),
  CenterCode varchar2(255),
  BranchCode varchar2(255),
  AccBookType varchar2(255),
  AccBookCode varchar2(255),
  YearMonth varchar2(255),
  VoucherNo varchar2(255),
  ExchangeRate decimal(20,6),
  PlanFeeCNY decimal(20,6),
  PayRefFee decimal(20,6),
  RealPayRefFee decimal(20,6),
  Flag varchar2(255),
  PZYEARMONTH varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJCPreinsFeeItem (
  accNo varchar2(255),
  payAccNo varchar2(255),
  payNo decimal(20,6),
  itemNo decimal(20,6),
  itemCode varchar2(255),
  itemName varchar2(1000),
  itemRate decimal(20,6),
  Currency1 varchar2(255),
  itemValue decimal(20,6),
  itemFlag varchar2(255),
  exchangeRate decimal(20,6),
  planFeeCNY decimal(20,6),
  yearMonth varchar2(255),
  riskCode varchar2(255),
  ftType varchar2(255),
  businessType1 varchar2(255),
  policyType varchar2(255),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJCPreinsFeeItemall (
  ItemName varchar2(1000),
  ItemValue decimal(20,6),
  PayAccNo varchar2(255),
  Planfeecny decimal(20,6),
  AccNo varchar2(255),
  PayNo decimal(20,6),
  ItemNo decimal(20,6),
  ItemCode varchar2(255),
  ItemRate decimal(20,6),
  Currency1 varchar2(255),
  ItemFlag varchar2(255),
  ExchangeRate decimal(20,6),
  yearmonth varchar2(255),
  RiskCode varchar2(255),
  ftType varchar2(255),
  businesstype1 varchar2(255),
  policyType varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJpayMainZB (
  paymentNo varchar2(255),
  receiverFullName varchar2(1000),
  province varchar2(255),
  city varchar2(255),
  bankType varchar2(255),
  bank varchar2(255),
  accountType varchar2(255),
  bankAccount varchar2(255),
  cardFlag varchar2(255),
  mobilePhone varchar2(255),
  familyPhone varchar2(255),
  officePhone varchar2(255),
  address varchar2(1000),
  qqNumber varchar2(255),
  email varchar2(255),
  unitLink varchar2(255),
  postCode varchar2(255),
  payAmount decimal(20,6),
  operatorCode varchar2(255),
  comCode varchar2(255),
  inputDate date,
  payDate date,
  handleFlag varchar2(255),
  handleText varchar2(4000),
  optType varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJpayRefMain (
  policyno varchar2(255),
  payRefNo varchar2(255),
  serialNo decimal(20,6),
  payRefNoType varchar2(255),
  visaCode varchar2(255),
  visaSerialNo varchar2(255),
  printDate date,
  printerCode varchar2(255),
  visaHandler varchar2(255),
  payRefName varchar2(1000),
  identifyType varchar2(255),
  identifyNumber varchar2(255),
  remark varchar2(4000),
  packAgeCode varchar2(255),
  packAgeUnit varchar2(255),
  packAgeDate date,
  payRefCode varchar2(255),
  payRefUnit varchar2(255),
  payRefDate date,
  currency2 varchar2(255),
  payRefFee decimal(20,6),
  centerCode varchar2(255),
  branchCode varchar2(255),
  accBookType varchar2(255),
  accBookCode varchar2(255),
  yearMonth varchar2(255),
  voucherNo varchar2(255),
  flag varchar2(255),
  operateDate date,
  payRefDatetime date
);
CREATE TABLE IF NOT EXISTS PrpJpayRefRec (
  policyno varchar2(255)
);
CREATE TABLE IF NOT EXISTS prpjpayrefreccoins (
  Certitype varchar2(255),
  CertiNO varchar2(255),
  serialno varchar2(255),
  payrefreason varchar2(4000),
  payrefdate date
);
CREATE TABLE IF NOT EXISTS PrpJpayZB (
  paymentNo varchar2(255),
  serialNo varchar2(255),
  settleNo varchar2(255),
  reinsCode varchar2(255),
  reinsName varchar2(1000),
  receiverFullName varchar2(1000),
  province varchar2(255),
  city varchar2(255),
  bankType varchar2(255),
  bank varchar2(255),
  accountType varchar2(255),
  bankAccount varchar2(255),
  cardFlag varchar2(255),
  mobilePhone varchar2(255),
  familyPhone varchar2(255),
  officePhone varchar2(255),
  address varchar2(1000),
  qqNumber varchar2(255),
  email varchar2(255),
  unitLink varchar2(255),
  postCode varchar2(255),
  payAmount decimal(20,6),
  operatorCode varchar2(255),
  comCode varchar2(255),
  inputDate date,
  payDate date,
  policyno varchar2(255),
  payno decimal(20,6),
  payreason varchar2(4000),
  taxfee decimal(20,6),
  certitype varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJpayZBExt (
  paymentNo varchar2(255),
  serialNo decimal(20,6),
  inputDate date,
  operatorCode varchar2(255),
  conText varchar2(4000),
  comCode varchar2(255),
  nodeType varchar2(255),
  nodeName varchar2(1000),
  notionCode varchar2(255),
  notionName varchar2(1000),
  FLAG varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJPayZbExtHis (
  paymentNo varchar2(255),
  serialNo decimal(20,6),
  inputDate date,
  operatorCode varchar2(255),
  conText varchar2(4000),
  comCode varchar2(255),
  nodeType varchar2(255),
  nodeName varchar2(1000),
  notionCode varchar2(255),
  notionName varchar2(1000),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS Prpjpolicyinvoice (
  certiNo varchar2(255),
  certiType varchar2(255),
  policyNo varchar2(255),
  planSerialNo decimal(20,6),
  payRefReason varchar2(4000),
  payNo decimal(20,6),
  serialNo varchar2(255),
  appliCode varchar2(255),
  appliName varchar2(1000),
  coinsFlag varchar2(255),
  coinsCode varchar2(255),
  coinsName varchar2(1000),
  comCode varchar2(255),
  centerCode varchar2(255),
  riskCode varchar2(255),
  kindCode varchar2(255),
  currency varchar2(255),
  planFee decimal(20,6),
  payRefFee decimal(20,6),
  ntPlanFee decimal(20,6),
  taxRate decimal(20,6),
  taxFee decimal(20,6),
  writeOffFlag varchar2(255),
  invPrintedFlag varchar2(255),
  invprintTimes decimal(20,6),
  realPayFlag varchar2(255),
  certiID varchar2(255),
  certiIDTax varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJreinsFac (
  AccNo varchar2(255),
  CertiNo varchar2(255),
  PolicyNo varchar2(255),
  ReCertiNo varchar2(255),
  ComCode varchar2(255),
  Currency varchar2(255),
  SumAmount decimal(20,6),
  SumPremium decimal(20,6),
  NetPremium decimal(20,6),
  SumPayValue decimal(20,6),
  ShareRate decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJreinsFee (
  AccNo varchar2(255),
  PayAccNo varchar2(255),
  PayNo decimal(20,6),
  OptType varchar2(255),
  Acctype varchar2(255),
  AccKind varchar2(255),
  ComCode varchar2(255),
  TreatyType varchar2(255),
  TreatyNo varchar2(255),
  SectionNo varchar2(255),
  TreatyName varchar2(1000),
  AccPeriod varchar2(255),
  ReinsType varchar2(255),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  UwYear varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  Currency1 varchar2(255),
  PlanFee decimal(20,6),
  Remark varchar2(4000),
  SepeFlag varchar2(255),
  MakeComCode varchar2(255),
  AccDate date,
  CreaterCode varchar2(255),
  CreateDate date,
  BelongType varchar2(255),
  CenterCode varchar2(255),
  VoucherNo varchar2(255),
  ExchangeRate decimal(20,6),
  AccBookType varchar2(255),
  AccBookCode varchar2(255),
  BranchCode varchar2(255),
  YearMonth varchar2(255),
  PlanFeeCNY decimal(20,6),
  PayRefFee decimal(20,6),
  RealPayRefFee decimal(20,6),
  Flag varchar2(255),
  FReinsCode varchar2(255),
  FReinsName varchar2(1000),
  BusinessType1 varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJreinsFeeItem (
  AccNo varchar2(255),
  PayAccNo varchar2(255),
  PayNo decimal(20,6),
  ItemNo decimal(20,6),
  ItemCode varchar2(255),
  ItemName varchar2(1000),
  ItemRate decimal(20,6),
  Currency1 varchar2(255),
  ItemValue decimal(20,6),
  ItemFlag varchar2(255),
  ExchangeRate decimal(20,6),
  PlanFeeCNY decimal(20,6),
  Flag varchar2(255),
  RiskCode varchar2(255),
  BusinessType1 varchar2(255),
  PolicyType varchar2(255),
  FtType varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJreinsPayment (
  accNo varchar2(255),
  optType varchar2(255),
  accType varchar2(255),
  accKind varchar2(255),
  Payrefno varchar2(255),
  payrefdate date,
  payNo decimal(20,6),
  payRefTimes decimal(20,6),
  comCode varchar2(255),
  treatyNo varchar2(255),
  sectionNo varchar2(255),
  treatyName varchar2(1000),
  accPeriod varchar2(255),
  reinsType varchar2(255),
  reinsCode varchar2(255),
  reinsName varchar2(1000),
  uwYear varchar2(255),
  classCode varchar2(255),
  riskCode varchar2(255),
  currency1 varchar2(255),
  planFee decimal(20,6),
  remark varchar2(4000),
  sepeFlag varchar2(255),
  belongType varchar2(255),
  settleNo varchar2(255),
  settleDate date,
  settlerCode varchar2(255),
  currency2 varchar2(255),
  exchangeRate decimal(20,6),
  payRefFee decimal(20,6),
  payAccNo varchar2(255),
  treatyType varchar2(255),
  makeComCode varchar2(255),
  accDate date,
  createrCode varchar2(255),
  createDate date,
  settleUnit varchar2(255),
  operateDate date,
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpjReinsSettleDetail (
  centerCode varchar2(255),
  voucherNo varchar2(255),
  Type varchar2(255),
  settleNo varchar2(255),
  accNo varchar2(255),
  serialno varchar2(255),
  comCode varchar2(255),
  riskCode varchar2(255),
  reinsCode varchar2(255),
  reinsName varchar2(1000),
  freinsCode varchar2(255),
  freinsName varchar2(1000),
  currency varchar2(255),
  premium decimal(20,6),
  notPremium decimal(20,6),
  vatTax decimal(20,6),
  diffTax decimal(20,6),
  exChangeRate decimal(20,6),
  invoiceInfo varchar2(4000),
  bindDate date,
  flag varchar2(255),
  accType varchar2(255),
  uwYear varchar2(255),
  businesssType varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJreinsSubFee (
  accNo varchar2(255),
  payAccNo varchar2(255),
  payNo decimal(20,6),
  optType varchar2(255),
  accType varchar2(255),
  accKind varchar2(255),
  comCode varchar2(255),
  treatyType varchar2(255),
  treatyNo varchar2(255),
  sectionNo varchar2(255),
  treatyName varchar2(1000),
  accPeriod varchar2(255),
  reinsType varchar2(255),
  reinsCode varchar2(255),
  reinsName varchar2(1000),
  uwYear varchar2(255),
  classCode varchar2(255),
  riskCode varchar2(255),
  currency1 varchar2(255),
  planFee decimal(20,6),
  remark varchar2(4000),
  sepeFlag varchar2(255),
  makeComCode varchar2(255),
  accDate date,
  createrCode varchar2(255),
  createDate date,
  belongType varchar2(255),
  centerCode varchar2(255),
  branchCode varchar2(255),
  accBookType varchar2(255),
  accBookCode varchar2(255),
  yearMonth varchar2(255),
  voucherNo varchar2(255),
  exchangeRate decimal(20,6),
  planFeeCNY decimal(20,6),
  payRefFee decimal(20,6),
  realPayRefFee decimal(20,6),
  flag varchar2(255),
  fReinsCode varchar2(255),
  fReinsName varchar2(1000),
  businessType1 varchar2(255),
  reinsAccNo varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpJreinsSubFeeItem (
  Accno varchar2(255),
  Payaccno varchar2(255),
  reinsAccno varchar2(255),
  Payno decimal(20,6),
  Itemno decimal(20,6),
  Itemcode varchar2(255),
  Currency1 varchar2(255),
  Itemvalue decimal(20,6),
  ItemFlag varchar2(255),
  Flag varchar2(255),
  businessType1 varchar2(255),
  RiskCode varchar2(255),
  policyType varchar2(255),
  itemName varchar2(1000),
  itemRate decimal(20,6),
  exchangeRate decimal(20,6),
  planFeeCNY decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpjReinsWithHolding (
  AccBookType varchar2(255),
  AccBookCode varchar2(255),
  CenterCode1 varchar2(255),
  BranchCode varchar2(255),
  YearMonth varchar2(255),
  VoucherNo1 varchar2(255),
  PaymentStatus varchar2(255),
  PaymentDate date,
  OptType varchar2(255),
  SettleNo varchar2(255),
  reinsaccno varchar2(255),
  accno varchar2(255),
  payaccno varchar2(255),
  payno decimal(20,6),
  CenterCode2 varchar2(255),
  VoucherNo2 varchar2(255),
  riskcode varchar2(255),
  uwyear varchar2(255),
  acctype varchar2(255),
  acckind varchar2(255),
  comcode varchar2(255),
  treatytype varchar2(255),
  treatyno varchar2(255),
  sectionno varchar2(255),
  treatyname varchar2(1000),
  accperiod varchar2(255),
  reinstype varchar2(255),
  reinscode varchar2(255),
  reinsname varchar2(1000),
  classcode varchar2(255),
  currency1 varchar2(255),
  planfee decimal(20,6),
  remark varchar2(4000),
  sepeflag varchar2(255),
  makecomcode varchar2(255),
  accdate date,
  creatercode varchar2(255),
  createdate date,
  belongtype varchar2(255),
  exchangerate decimal(20,6),
  planfeecny decimal(20,6),
  payreffee decimal(20,6),
  realpayreffee decimal(20,6),
  flag varchar2(255),
  freinscode varchar2(255),
  freinsname varchar2(1000),
  businesstype1 varchar2(255),
  withHoldingBalance decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpjReinsWithHoldingItem (
  currency1 varchar2(255),
  businessType1 varchar2(255),
  itemCode varchar2(255),
  flag varchar2(255),
  itemValue decimal(20,6),
  reinsaccno varchar2(255),
  accNo varchar2(255),
  payAccNo varchar2(255),
  payNo decimal(20,6),
  itemNo decimal(20,6),
  itemName varchar2(1000),
  itemRate decimal(20,6),
  itemFlag varchar2(255),
  exchangeRate decimal(20,6),
  planFeeCNY decimal(20,6),
  riskCode varchar2(255),
  policyType varchar2(255)
);
CREATE TABLE IF NOT EXISTS prplcompensatefy (
  riskcode varchar2(255),
  businesstype1 varchar2(255),
  sumpaid decimal(20,6),
  underwriteflag varchar2(255),
  comcode varchar2(255),
  policyno varchar2(255),
  underwriteenddate date
);
CREATE TABLE IF NOT EXISTS PrpLcompensateReinsin (
  PolicyNo varchar2(255),
  CompensateNo varchar2(255),
  LFlag varchar2(255),
  CaseNo varchar2(255),
  Times decimal(20,6),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  ClaimNo varchar2(255),
  Deductcond varchar2(255),
  PreserveDate date,
  CheckAgentCode varchar2(255),
  CheckAgentName varchar2(1000),
  SurveyorName varchar2(1000),
  CounterClaimerName varchar2(1000),
  DutyDescription varchar2(4000),
  Currency varchar2(255),
  SumLoss decimal(20,6),
  SumRest decimal(20,6),
  SumDutyPaid decimal(20,6),
  SumNoDutyFee decimal(20,6),
  SumPaid decimal(20,6),
  SumPrePaid decimal(20,6),
  SumThisPaid decimal(20,6),
  ReceiverName varchar2(1000),
  Bank varchar2(255),
  Account varchar2(255),
  MakeCom varchar2(255),
  ComCode varchar2(255),
  HandlerCode varchar2(255),
  Handler1Code varchar2(255),
  ApproverCode varchar2(255),
  UnderwriteCode varchar2(255),
  UnderwriteName varchar2(1000),
  Statisticsym date,
  OperatorCode varchar2(255),
  InputDate date,
  UnderwriteEndDate date,
  UnderwriteFlag varchar2(255),
  Remark varchar2(4000),
  FLag varchar2(255),
  CaseType varchar2(255),
  IndemnityDutyRate decimal(20,6),
  IndemnityDuty varchar2(255),
  FinallyFlag varchar2(255),
  Result varchar2(255),
  LossesNumber decimal(20,6),
  LossesUnitCode varchar2(255),
  DamageInsured decimal(20,6),
  DisasterArea decimal(20,6),
  DisasterUnit varchar2(255),
  AffectedArea decimal(20,6),
  AffectedUnit varchar2(255),
  NoProductionArea decimal(20,6),
  NoProductionUnit varchar2(255),
  DeathQuantity decimal(20,6),
  DeathUnit varchar2(255),
  KillQuantity decimal(20,6),
  KillUnit varchar2(255),
  BusinessType varchar2(255),
  BusinessType1 varchar2(255),
  MedicalType varchar2(255),
  WoundGrade varchar2(255),
  ThridLicenseNO varchar2(255),
  ThridCompany varchar2(255),
  BusinessFlag varchar2(255),
  OtherFlag varchar2(255),
  ObjectName varchar2(1000),
  ObjectType varchar2(255),
  ObjectCode varchar2(255),
  UploadSerialNo varchar2(255),
  PayRefDate date,
  ClaimRelationNo varchar2(255),
  PrpLcompensateFlag varchar2(255),
  RelatedCompensateNo varchar2(255),
  RecoveryFlag varchar2(255),
  RecoveryType varchar2(255),
  RecoveryAmount decimal(20,6),
  CompensateUploadFlag varchar2(255),
  DamageDateTime date,
  ClaimType varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpLdangerCoins (
  CertiNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  MainCertiNo varchar2(255),
  CoinsCode varchar2(255),
  CoinsName varchar2(1000),
  CoinsType varchar2(255),
  CoinsRate decimal(20,6),
  ChiefFlag varchar2(255),
  Currency varchar2(255),
  CoinsSumLoss decimal(20,6),
  CoinsSumPaid decimal(20,6),
  CoinsSumFee decimal(20,6),
  CoinsSumNoPaid decimal(20,6),
  Flag varchar2(255),
  ClaimAddTimes decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpLdangerItem (
  CertiNo varchar2(255),
  RiskCode varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  KindFlag varchar2(255),
  KindCode varchar2(255),
  KindName varchar2(1000),
  PostCode varchar2(255),
  AddressName varchar2(1000),
  Currency varchar2(255),
  SumPaid decimal(20,6),
  SumFee decimal(20,6),
  Flag varchar2(255),
  DangerKindShare decimal(20,6),
  itemcode varchar2(255),
  itemname varchar2(1000),
  ClaimAddTimes decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpLdangerTot (
  CertiNo varchar2(255),
  DangerNo decimal(20,6),
  SCurrency varchar2(255),
  SumPaid decimal(20,6),
  SumFee decimal(20,6),
  TCurrency varchar2(255),
  ExchRate decimal(20,6),
  SumPaidEx decimal(20,6),
  SumFeeEx decimal(20,6),
  Flag varchar2(255),
  ClaimAddTimes decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpLdangerUnit (
  ClaimNo varchar2(255),
  DangerNo decimal(20,6),
  largelossflag varchar2(255),
  CertiNo varchar2(255),
  CertiType varchar2(255),
  cashlossflag varchar2(255),
  SumPaid decimal(20,6),
  PolicyNo varchar2(255),
  RePolicyNo varchar2(255),
  RiskCode varchar2(255),
  DangerDesc varchar2(255),
  AddressName varchar2(1000),
  RiskLevel varchar2(255),
  RiskLevelDesc varchar2(255),
  ItemKind varchar2(255),
  ItemKindDesc varchar2(255),
  DamageDate date,
  ClaimDate date,
  EndCaseFlag varchar2(255),
  DamageCode varchar2(255),
  DamageReason varchar2(4000),
  ItemName varchar2(1000),
  Currency varchar2(255),
  SumLoss decimal(20,6),
  SumFee decimal(20,6),
  SumNoPaid decimal(20,6),
  DangerShare decimal(20,6),
  RetCurrency varchar2(255),
  RetentionValue decimal(20,6),
  SpeCurrency varchar2(255),
  SpeRate decimal(20,6),
  SpeValue decimal(20,6),
  GroupFlag varchar2(255),
  CoinsFlag varchar2(255),
  ShareHolderFlag varchar2(255),
  BusinessFlag varchar2(255),
  MakeComCode varchar2(255),
  CreaterCode varchar2(255),
  CreateDate date,
  Flag varchar2(255),
  ReMarks varchar2(4000),
  ReinsureFlag varchar2(255),
  ClaimAddTimes decimal(20,6),
  businessnature varchar2(255),
  policybiztype varchar2(255),
  policytype varchar2(255),
  businesstype1 varchar2(255),
  businesstype varchar2(255),
  othflag varchar2(255),
  businessprovince varchar2(255),
  businesstown varchar2(255),
  businesscounty varchar2(255),
  businessareaname varchar2(1000),
  AcceptanceFlag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpllossReinsin (
  compensateNo varchar2(255),
  serialNo decimal(20,6),
  policyNo varchar2(255),
  riskCode varchar2(255),
  itemkindNo decimal(20,6),
  kindCode varchar2(255),
  kindName varchar2(1000),
  lossName varchar2(1000),
  currency varchar2(255),
  amount decimal(20,6),
  sumLoss decimal(20,6),
  currency4 varchar2(255),
  sumRealPay decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpLreinsShare (
  CertiNo varchar2(255),
  CertiType varchar2(255),
  ClaimNo varchar2(255),
  PolicyNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  PayType varchar2(255),
  ReinsMode varchar2(255),
  TreatyNo varchar2(255),
  RefNo varchar2(255),
  SectionNo varchar2(255),
  ReinsType varchar2(255),
  ReinsNo decimal(20,6),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  FReinsCode varchar2(255),
  FReinsName varchar2(1000),
  PayCode varchar2(255),
  PayName varchar2(1000),
  ShareRate decimal(20,6),
  Currency varchar2(255),
  PayValue decimal(20,6),
  CurrencyFlag varchar2(255),
  FacFlag varchar2(255),
  Remarks varchar2(4000),
  acceptanceSumPaid decimal(20,6),
  Flag varchar2(255),
  ClaimAddTimes decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpLreinsTrial (
  ClaimNo varchar2(255),
  SumPaid decimal(20,6),
  CertiType varchar2(255),
  ReinsMode varchar2(255),
  CertiNo varchar2(255),
  PolicyNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  DangerDesc varchar2(255),
  TreatyNo varchar2(255),
  SectionNo varchar2(255),
  ShareRate decimal(20,6),
  Currency varchar2(255),
  SumClaim decimal(20,6),
  SumFee decimal(20,6),
  SumNoPaid decimal(20,6),
  Flag varchar2(255),
  acceptanceSumPaid decimal(20,6),
  ClaimAddTimes decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpMaxNo (
  MaxNo decimal(20,6),
  GroupNo varchar2(255),
  TableName varchar2(1000)
);
CREATE TABLE IF NOT EXISTS PrpMaxUse (
  BillNo varchar2(255),
  TableName varchar2(1000),
  GroupNo varchar2(255),
  Flag varchar2(255),
  SessionID varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpPAccount (
  reinsSerialNo decimal(20,6),
  reinsCode varchar2(255),
  serialNo decimal(20,6),
  accountName varchar2(1000),
  addr varchar2(1000),
  bank varchar2(255),
  currency varchar2(255),
  accounts varchar2(255),
  startDate date,
  endDate date,
  validStatus varchar2(255),
  flag varchar2(255),
  provinceCode varchar2(255),
  cityCode varchar2(255),
  accountType varchar2(255),
  accountFlag varchar2(255),
  bankType varchar2(255)
);
CREATE TABLE IF NOT EXISTS prppAddress (
  endorseno varchar2(255),
  addressName varchar2(1000),
  addressNo decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpPdangerCoins (
  EndorseNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  MainEndorseNo varchar2(255),
  CoinsCode varchar2(255),
  CoinsName varchar2(1000),
  CoinsType varchar2(255),
  CoinsRate decimal(20,6),
  ChiefFlag varchar2(255),
  ProportionFlag varchar2(255),
  Currency varchar2(255),
  CoinsAmount decimal(20,6),
  CoinsPremium decimal(20,6),
  DisFee decimal(20,6),
  ChgCoinsAmount decimal(20,6),
  ChgCoinsPremium decimal(20,6),
  MiddleCostFee decimal(20,6),
  ChgMiddleCostFee decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpPdangerItem (
  vatTaxRate decimal(20,6),
  ChgPremium decimal(20,6),
  chgnotaxpremium decimal(20,6),
  chgtaxfee decimal(20,6),
  endorseNo varchar2(255),
  dangerNo decimal(20,6),
  dangershare varchar2(255),
  SerialNo decimal(20,6),
  Currency varchar2(255),
  RiskCode varchar2(255),
  KindCode varchar2(255),
  KindFlag varchar2(255),
  ItemCode varchar2(255),
  ItemDetailName varchar2(4000),
  KindName varchar2(1000),
  PostCode varchar2(255),
  AddressName varchar2(1000),
  Amount decimal(20,6),
  Premium decimal(20,6),
  ChgAmount decimal(20,6),
  CalculateFlag varchar2(255),
  Flag varchar2(255),
  dangerkindshare decimal(20,6),
  noTaxPremium decimal(20,6),
  taxflag varchar2(255),
  taxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpPdangerPlan (
  EndorseNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  PayNo decimal(20,6),
  PlanDate date,
  Currency varchar2(255),
  PlanFee decimal(20,6),
  ChgPlanFee decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpPdangerRisk (
  EndorseNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  RiskClass varchar2(255),
  RiskClassDesc varchar2(255),
  Business varchar2(255),
  BusinessDesc varchar2(255),
  ItemCode varchar2(255),
  ItemName varchar2(1000),
  ItemValue decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpPdangerTot (
  AmountEx decimal(20,6),
  PremiumEx decimal(20,6),
  chgAmountEx decimal(20,6),
  chgPremiumEx decimal(20,6),
  endorseNo varchar2(255),
  dangerNo decimal(20,6),
  SCurrency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  ChgAmount decimal(20,6),
  ChgPremium decimal(20,6),
  TCurrency varchar2(255),
  ExchRate decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpPdangerUnit (
  EndorseNo varchar2(255),
  ChgPremium decimal(20,6),
  PolicyNo varchar2(255),
  ChgAmount decimal(20,6),
  DangerNo decimal(20,6),
  chgNoTaxPremium decimal(20,6),
  DangerShare decimal(20,6),
  RiskCode varchar2(255),
  DangerDesc varchar2(255),
  AddressName varchar2(1000),
  RiskLevel varchar2(255),
  RiskLevelDesc varchar2(255),
  RiskClass varchar2(255),
  RiskClassDesc varchar2(255),
  Business varchar2(255),
  BusinessDesc varchar2(255),
  ItemKind varchar2(255),
  ItemKindDesc varchar2(255),
  Currency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  DisFee decimal(20,6),
  ChgDisFee decimal(20,6),
  RetCurrency varchar2(255),
  RetentionValue decimal(20,6),
  SpeCurrency varchar2(255),
  SpeRate decimal(20,6),
  SpeValue decimal(20,6),
  GroupFlag varchar2(255),
  EndorseTimes decimal(20,6),
  ReinsureFlag varchar2(255),
  ReMarks varchar2(4000),
  Flag varchar2(255),
  CoinsFlag varchar2(255),
  ShareHolderFlag varchar2(255),
  BusinessFlag varchar2(255),
  limitamount decimal(20,6),
  chglimitamount decimal(20,6),
  quantity decimal(20,6),
  chgquantity decimal(20,6),
  rationtype varchar2(255),
  ZHflag varchar2(255),
  dumRiskCode varchar2(255),
  unitDangerFlag varchar2(255),
  acceptanceFlag varchar2(255),
  retentionRate decimal(20,6),
  retentionRateFlag varchar2(255),
  businessnature varchar2(255),
  policybiztype varchar2(255),
  policytype varchar2(255),
  businesstype1 varchar2(255),
  businesstype varchar2(255),
  othflag varchar2(255),
  businessprovince varchar2(255),
  businesstown varchar2(255),
  businesscounty varchar2(255),
  businessareaname varchar2(1000),
  sumNoTaxPremium decimal(20,6),
  sumtaxfee decimal(20,6),
  chgtaxfee decimal(20,6),
  UnitAmount decimal(20,6),
  othvalue1 varchar2(255)
);
CREATE TABLE IF NOT EXISTS prppengage (
  endorseNo varchar2(255),
  clauses varchar2(4000),
  clausecode varchar2(4000),
  Lineno decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpPheadReinsIn (
  EndorseNo varchar2(255),
  PolicyNo varchar2(255),
  PrintNo varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  EndorseTimes decimal(20,6),
  MakeCom varchar2(255),
  CompensateNo varchar2(255),
  InsuredCode varchar2(255),
  InsuredName varchar2(1000),
  Language varchar2(255),
  PolicyType varchar2(255),
  EndorType varchar2(255),
  EndorDate date,
  ValidDate date,
  ValidHour decimal(20,6),
  HandlerCode varchar2(255),
  Handler1Code varchar2(255),
  ApproverCode varchar2(255),
  UnderwriteCode varchar2(255),
  UnderwriteName varchar2(1000),
  OperatorCode varchar2(255),
  InputDate date,
  InputHour decimal(20,6),
  ComCode varchar2(255),
  AgentCode varchar2(255),
  StatisticSym date,
  UnderwriteEndDate date,
  UnderwriteFlag varchar2(255),
  Flag varchar2(255),
  UpdaterCode varchar2(255),
  UpdateDate date,
  UpdateHour varchar2(255),
  PrintDate date,
  PayDate date,
  AppliName varchar2(1000),
  OwnerChgType varchar2(255),
  EndorseType varchar2(255),
  EndorseMessage varchar2(4000)
);
CREATE TABLE IF NOT EXISTS PrpPitemkindReinsIn (
  EndorseNo varchar2(255),
  PolicyNo varchar2(255),
  RIskCode varchar2(255),
  ItemkindNo decimal(20,6),
  FamilyNo decimal(20,6),
  RationType varchar2(255),
  FamilyName varchar2(1000),
  KindCode varchar2(255),
  KindName varchar2(1000),
  ItemNo decimal(20,6),
  ItemCode varchar2(255),
  ItemDetailName varchar2(4000),
  ModeCode varchar2(255),
  ModeName varchar2(1000),
  StartDate date,
  StartHour decimal(20,6),
  EndDate date,
  EndHour decimal(20,6),
  Model varchar2(255),
  BuyDate date,
  AddressNo decimal(20,6),
  CalculateFlag varchar2(255),
  Currency varchar2(255),
  UnitAmount decimal(20,6),
  Quantity decimal(20,6),
  Unit varchar2(255),
  Value decimal(20,6),
  Amount decimal(20,6),
  RatePeriod decimal(20,6),
  Rate decimal(20,6),
  ShortRateFlag varchar2(255),
  ShortRate decimal(20,6),
  BasePremium decimal(20,6),
  BenchMarkPremium decimal(20,6),
  Discount decimal(20,6),
  AdjustRate decimal(20,6),
  Premium decimal(20,6),
  DeductibleRate decimal(20,6),
  Deductible decimal(20,6),
  Flag varchar2(255),
  ChgQuantity decimal(20,6),
  ChgAmount decimal(20,6),
  ChgPremium decimal(20,6),
  RegionRate varchar2(255),
  DrinkRate decimal(20,6),
  DrunkRate decimal(20,6),
  CattleType varchar2(255),
  UnitPersonLimitAmount decimal(20,6),
  UnitPersonAmount decimal(20,6),
  UnitDayAmountSub decimal(20,6),
  DaySub decimal(20,6),
  PersonType varchar2(255),
  TriggerPoint decimal(20,6),
  TotalLossRatio decimal(20,6),
  LawsuitAmount decimal(20,6),
  BedNum decimal(20,6),
  BedPremium decimal(20,6),
  HospitalPremium decimal(20,6),
  KindWorkerNum decimal(20,6),
  KindWorkerPremium decimal(20,6),
  ClinicNum decimal(20,6),
  ClinicPremium decimal(20,6),
  NclinicNum decimal(20,6),
  NclinicPremium decimal(20,6),
  RoomNum decimal(20,6),
  RoomPremium decimal(20,6),
  NurseNum decimal(20,6),
  NursePremium decimal(20,6),
  WorkerPremium decimal(20,6),
  WorkerNum decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpPmainReinsIn (
  EndorseNo varchar2(255),
  PolicyNo varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  ProposalNo varchar2(255),
  ContractNo varchar2(255),
  PolicySort varchar2(255),
  PrintNo varchar2(255),
  BusinessNature varchar2(255),
  Language varchar2(255),
  PolicyType varchar2(255),
  PolicyBizType varchar2(255),
  AppliCode varchar2(255),
  AppliName varchar2(1000),
  AppliAddress varchar2(1000),
  InsuredCode varchar2(255),
  InsuredName varchar2(1000),
  InsuredAddress varchar2(1000),
  OperateDate date,
  StartDate date,
  StartHour decimal(20,6),
  EndDate date,
  EndHour decimal(20,6),
  PureRate decimal(20,6),
  DisRate decimal(20,6),
  Discount decimal(20,6),
  Currency varchar2(255),
  SumValue decimal(20,6),
  SumAmount decimal(20,6),
  SumDiscount decimal(20,6),
  SumPremium decimal(20,6),
  SumSubPrem decimal(20,6),
  SumQuantity decimal(20,6),
  JudicalScope varchar2(255),
  AutoTransRenewFlag varchar2(255),
  ArgueSolution varchar2(255),
  ArbitBoardName varchar2(1000),
  PayTimes decimal(20,6),
  EndorseTimes decimal(20,6),
  ClaimTimes decimal(20,6),
  MakeCom varchar2(255),
  OperateSite varchar2(255),
  ComCode varchar2(255),
  HandlerCode varchar2(255),
  Handler1Code varchar2(255),
  ApproverCode varchar2(255),
  UnderWriteCode varchar2(255),
  UnderWriteName varchar2(1000),
  OperatorCode varchar2(255),
  InputDate date,
  InputHour decimal(20,6),
  UnderWriteEndDate date,
  StatisticsYM date,
  AgentCode varchar2(255),
  CoinsFlag varchar2(255),
  ReinsFlag varchar2(255),
  AllinsFlag varchar2(255),
  UnderWriteFlag varchar2(255),
  OthFlag varchar2(255),
  Flag varchar2(255),
  DisRate1 decimal(20,6),
  BusinessFlag varchar2(255),
  PayMode varchar2(255),
  UpdaterCode varchar2(255),
  UpdateDate date,
  UpdateHour varchar2(255),
  SignDate date,
  ShareHolderFlag varchar2(255),
  AgreementNo varchar2(255),
  InquiryNo varchar2(255),
  Remark varchar2(4000),
  ManualType varchar2(255),
  VisaCode varchar2(255),
  BusinessType varchar2(255),
  BusinessType1 varchar2(255),
  UnitCode varchar2(255),
  StatQuantity varchar2(255),
  StatUnitCode varchar2(255),
  SumInsured varchar2(255),
  ArticleType varchar2(255),
  BusinessProvince varchar2(255),
  BusinessTown varchar2(255),
  BusinessCounty varchar2(255),
  BusinessAreaName varchar2(1000),
  PrintDate date,
  PayDate date,
  StartMinute decimal(20,6),
  EndMinute decimal(20,6),
  ThirdKnow varchar2(255),
  LimitAmount decimal(20,6),
  NoTaxPremium decimal(20,6),
  TaxFee decimal(20,6),
  ChgAmount decimal(20,6),
  ChgPremium decimal(20,6),
  ChgSubPrem decimal(20,6),
  ChgQuantity decimal(20,6),
  ChgStatQuantity decimal(20,6),
  ChgInsured decimal(20,6),
  ChgLimitAmount decimal(20,6),
  ChgNoTaxPremium decimal(20,6),
  ChgTaxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpPReins (
  ReinsCode varchar2(255),
  LongName varchar2(1000),
  ShortName varchar2(1000),
  ReinsType varchar2(255),
  RegionCode varchar2(255),
  CountryName varchar2(1000),
  LocationFlag varchar2(255),
  CAddr varchar2(1000),
  EAddr varchar2(1000),
  AssessLevel varchar2(255),
  AssessDate date,
  AssessLevel2 varchar2(255),
  AssessDate2 date,
  AssessLevel3 varchar2(255),
  AssessDate3 date,
  AssessLevel4 varchar2(255),
  AssessDate4 date,
  TtyLinker varchar2(255),
  TtyMobilPhone varchar2(255),
  TtyPhone varchar2(255),
  TtyFax varchar2(255),
  TtyEmail varchar2(255),
  FacLinker varchar2(255),
  FacMobilPhone varchar2(255),
  FacPhone varchar2(255),
  FacFax varchar2(255),
  FacEmail varchar2(255),
  WebAddress varchar2(1000),
  UpperReinsCode varchar2(255),
  CurrencyFlag varchar2(255),
  Remarks varchar2(4000),
  ChgDate date,
  NewReinsCode varchar2(255),
  ValidStatus varchar2(255),
  OperatorCode varchar2(255),
  OperatedTime varchar2(255),
  ReinsKind varchar2(255),
  Flag varchar2(255),
  SolvencyFlag varchar2(255),
  IllegalFlag varchar2(255),
  Capital varchar2(255),
  CapitalReserves varchar2(255),
  SerialNo decimal(20,6),
  srsk decimal(20,6),
  srsrf0 decimal(20,6),
  AssessLevel5 varchar2(255),
  AssessDate5 date,
  ReinsFlag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpPreinsCededReinsIn (
  EndorseNo varchar2(255),
  PolicyNo varchar2(255),
  RiskCode varchar2(255),
  OutEndorseNo varchar2(255),
  OutPolicyNo varchar2(255),
  OriStartDate date,
  OriEndDate date,
  OutReinsCode varchar2(255),
  OutShareRate decimal(20,6),
  OriOutReinsCode varchar2(255),
  BrokerCode varchar2(255),
  ChiefReinsCode varchar2(255),
  CreditFlag varchar2(255),
  ExchangeFlag varchar2(255),
  EXLFlag varchar2(255),
  ReinsMode varchar2(255),
  OfferedLine decimal(20,6),
  SignedLine decimal(20,6),
  OriCurrency varchar2(255),
  OriAmount decimal(20,6),
  OriPremium decimal(20,6),
  ReinsLiabBase varchar2(255),
  PMLRate decimal(20,6),
  PMLAmount decimal(20,6),
  NetFlag varchar2(255),
  CommOfferedLine decimal(20,6),
  CommSignedLine decimal(20,6),
  BrokerageRate decimal(20,6),
  TaxRate decimal(20,6),
  OthRate decimal(20,6),
  DrawingRate decimal(20,6),
  InterestRate decimal(20,6),
  ReturnCycle decimal(20,6),
  CoSumClaim decimal(20,6),
  TransferFlag varchar2(255),
  DICDesc varchar2(255),
  OutLinkerName varchar2(1000),
  ReinsCededType varchar2(255),
  DeductibleText varchar2(4000),
  Clauses varchar2(4000),
  Chgamount decimal(20,6),
  Chgpremium decimal(20,6),
  Flag varchar2(255),
  Tax decimal(20,6),
  Commission decimal(20,6),
  Balance decimal(20,6),
  Chgtax decimal(20,6),
  Chgcommission decimal(20,6),
  Chgbalance decimal(20,6),
  manageRate decimal(20,6),
  managecharge decimal(20,6),
  chgmanagecharge decimal(20,6),
  chgBrokerageTaxFee decimal(20,6),
  chgBrokerageTaxFeeWh decimal(20,6),
  chgBrokerageTaxFeeEs decimal(20,6),
  taxFlag varchar2(255),
  brokerage decimal(20,6),
  chgBrokerage decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpPreinsShare (
  EndorseNo varchar2(255),
  PolicyNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  ReinsMode varchar2(255),
  TreatyNo varchar2(255),
  RefNo varchar2(255),
  SectionNo varchar2(255),
  ReinsType varchar2(255),
  ReinsNo decimal(20,6),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  FReinsName varchar2(1000),
  FReinsCode varchar2(255),
  PayCode varchar2(255),
  PayName varchar2(1000),
  ShareRate decimal(20,6),
  Currency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  CommRate decimal(20,6),
  Commission decimal(20,6),
  TaxRate decimal(20,6),
  OthRate decimal(20,6),
  ChgAmount decimal(20,6),
  ChgPremium decimal(20,6),
  CurrencyFlag varchar2(255),
  FacFlag varchar2(255),
  Remarks varchar2(4000),
  Flag varchar2(255),
  limitamount decimal(20,6),
  acceptanceAmount decimal(20,6),
  acceptanceChgAmount decimal(20,6),
  chglimitamount decimal(20,6),
  noTaxPremium decimal(20,6),
  taxFlag varchar2(255),
  vatTaxRate decimal(20,6),
  taxFee decimal(20,6),
  chgNoTaxPremium decimal(20,6),
  chgtaxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpPreinsShareUnit (
  unitCertiNo varchar2(255),
  endorseCertiNo varchar2(255),
  certiType varchar2(255),
  EndorseNo varchar2(255),
  PolicyNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  ReinsMode varchar2(255),
  TreatyNo varchar2(255),
  RefNo varchar2(255),
  SectionNo varchar2(255),
  ReinsType varchar2(255),
  ReinsNo decimal(20,6),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  FReinsCode varchar2(255),
  FReinsName varchar2(1000),
  PayCode varchar2(255),
  PayName varchar2(1000),
  ShareRate decimal(20,6),
  Currency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  CommRate decimal(20,6),
  Commission decimal(20,6),
  TaxRate decimal(20,6),
  OthRate decimal(20,6),
  ChgAmount decimal(20,6),
  ChgPremium decimal(20,6),
  CurrencyFlag varchar2(255),
  FacFlag varchar2(255),
  Remarks varchar2(4000),
  Flag varchar2(255),
  limitAmount decimal(20,6),
  chgLimitAmount decimal(20,6),
  acceptanceAmount decimal(20,6),
  acceptanceChgAmount decimal(20,6),
  sumChgNoTaxPremium decimal(20,6),
  sumChgTaxFee decimal(20,6),
  noTaxPremium decimal(20,6),
  taxFee decimal(20,6),
  chgNoTaxPremium decimal(20,6),
  chgTaxFee decimal(20,6),
  dangerDesc varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpPreinsTrial (
  EndorseNo varchar2(255),
  ChgPremium decimal(20,6),
  ReinsMode varchar2(255),
  PolicyNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  DangerDesc varchar2(255),
  TreatyNo varchar2(255),
  SectionNo varchar2(255),
  ShareRate decimal(20,6),
  Currency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  Commission decimal(20,6),
  ChgAmount decimal(20,6),
  ChgCommission decimal(20,6),
  Flag varchar2(255),
  acceptanceAmount decimal(20,6),
  limitamount decimal(20,6),
  acceptanceChgAmount decimal(20,6),
  chglimitamount decimal(20,6),
  noTaxPremium decimal(20,6),
  taxFlag varchar2(255),
  vatTaxRate decimal(20,6),
  taxFee decimal(20,6),
  chgNoTaxPremium decimal(20,6),
  chgtaxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpPreinsTrialUnit (
  unitCertiNo varchar2(255),
  endorseCertiNo varchar2(255),
  certiType varchar2(255),
  EndorseNo varchar2(255),
  PolicyNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  DangerDesc varchar2(255),
  ReinsMode varchar2(255),
  TreatyNo varchar2(255),
  SectionNo varchar2(255),
  ShareRate decimal(20,6),
  Currency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  Commission decimal(20,6),
  ChgAmount decimal(20,6),
  ChgPremium decimal(20,6),
  ChgCommission decimal(20,6),
  Flag varchar2(255),
  limitAmount decimal(20,6),
  chgLimitAmount decimal(20,6),
  acceptanceAmount decimal(20,6),
  acceptanceChgAmount decimal(20,6),
  sumChgNoTaxPremium decimal(20,6),
  sumChgTaxFee decimal(20,6),
  noTaxPremium decimal(20,6),
  taxFee decimal(20,6),
  chgNoTaxPremium decimal(20,6),
  chgTaxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpPtextReinsIn (
  EndorseNo varchar2(255),
  PolicyNo varchar2(255),
  LineNo decimal(20,6),
  EndorseText varchar2(4000),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpReinsNotion (
  certiNo varchar2(255),
  serialNo decimal(20,6),
  verifierCode varchar2(255),
  verifyDate date,
  verifyTime varchar2(255),
  verifyText varchar2(4000),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpReinsVerify (
  ProposalNo varchar2(255),
  ClassCode varchar2(255),
  RiskCode varchar2(255),
  CertiType varchar2(255),
  CertiNo varchar2(255),
  DangerNo decimal(20,6),
  ReinsIntent varchar2(255),
  ReinsState varchar2(255),
  VerifierCode varchar2(255),
  ReinsHandleText varchar2(4000),
  ReinsHandleDate date,
  OperatorCode varchar2(255),
  InputDate date,
  InputTime varchar2(255),
  ModifierCode varchar2(255),
  ModifyDate date,
  ModifyTime varchar2(255),
  ReinsFlag varchar2(255),
  RetentionRate decimal(20,6),
  Flag varchar2(255),
  RetentionValue decimal(20,6),
  PolicyNo varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpTdangerCoins (
  ProposalNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  MainProposalNo varchar2(255),
  CoinsCode varchar2(255),
  CoinsName varchar2(1000),
  CoinsType varchar2(255),
  CoinsRate decimal(20,6),
  ChiefFlag varchar2(255),
  ProportionFlag varchar2(255),
  Currency varchar2(255),
  CoinsAmount decimal(20,6),
  CoinsPremium decimal(20,6),
  MiddleCostFee decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpTdangerItem (
  ProposalNo varchar2(255),
  RiskCode varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  KindFlag varchar2(255),
  ItemCode varchar2(255),
  ItemDetailName varchar2(4000),
  KindCode varchar2(255),
  KindName varchar2(1000),
  PostCode varchar2(255),
  AddressName varchar2(1000),
  Currency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  CalculateFlag varchar2(255),
  Flag varchar2(255),
  dangerkindshare decimal(20,6),
  noTaxPremium decimal(20,6),
  taxflag varchar2(255),
  vatTaxRate decimal(20,6),
  taxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpTdangerPlan (
  ProposalNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  PayNo decimal(20,6),
  PlanDate date,
  Currency varchar2(255),
  PlanFee decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpTdangerRisk (
  ProposalNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  RiskClass varchar2(255),
  RiskClassDesc varchar2(255),
  BusinessDesc varchar2(255),
  Business varchar2(255),
  ItemCode varchar2(255),
  ItemName varchar2(1000),
  ItemValue decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpTdangerTot (
  ProposalNo varchar2(255),
  DangerNo decimal(20,6),
  SCurrency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  TCurrency varchar2(255),
  ExchRate decimal(20,6),
  AmountEx decimal(20,6),
  PremiumEx decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS PrpTdangerUnit (
  ProposalNo varchar2(255),
  RiskCode varchar2(255),
  DangerNo decimal(20,6),
  DangerDesc varchar2(255),
  AddressName varchar2(1000),
  RiskLevel varchar2(255),
  RiskLevelDesc varchar2(255),
  RiskClass varchar2(255),
  RiskClassDesc varchar2(255),
  Business varchar2(255),
  BusinessDesc varchar2(255),
  ItemKind varchar2(255),
  ItemKindDesc varchar2(255),
  Currency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  DisFee decimal(20,6),
  DangerShare decimal(20,6),
  RetCurrency varchar2(255),
  RetentionValue decimal(20,6),
  SpeCurrency varchar2(255),
  SpeRate decimal(20,6),
  GroupFlag varchar2(255),
  SpeValue decimal(20,6),
  EndorseTimes decimal(20,6),
  ReMarks varchar2(4000),
  Flag varchar2(255),
  CoinsFlag varchar2(255),
  ShareHolderFlag varchar2(255),
  BusinessFlag varchar2(255),
  quantity decimal(20,6),
  unitamount decimal(20,6),
  limitamount decimal(20,6),
  rationtype varchar2(255),
  ZHflag varchar2(255),
  dumRiskCode varchar2(255),
  unitDangerFlag varchar2(255),
  acceptanceFlag varchar2(255),
  retentionRate decimal(20,6),
  retentionRateFlag varchar2(255),
  businessnature varchar2(255),
  policybiztype varchar2(255),
  policytype varchar2(255),
  businesstype1 varchar2(255),
  businesstype varchar2(255),
  othflag varchar2(255),
  businessprovince varchar2(255),
  businesstown varchar2(255),
  businesscounty varchar2(255),
  businessareaname varchar2(1000),
  sumNoTaxPremium decimal(20,6),
  othvalue1 varchar2(255),
  sumtaxfee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpTreinsShare (
  ProposalNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  ReinsMode varchar2(255),
  TreatyNo varchar2(255),
  RefNo varchar2(255),
  SectionNo varchar2(255),
  ReinsType varchar2(255),
  ReinsNo decimal(20,6),
  ReinsCode varchar2(255),
  ReinsName varchar2(1000),
  FReinsCode varchar2(255),
  FReinsName varchar2(1000),
  PayCode varchar2(255),
  PayName varchar2(1000),
  ShareRate decimal(20,6),
  Currency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  CommRate decimal(20,6),
  Commission decimal(20,6),
  TaxRate decimal(20,6),
  OthRate decimal(20,6),
  CurrencyFlag varchar2(255),
  FacFlag varchar2(255),
  Remarks varchar2(4000),
  Flag varchar2(255),
  acceptanceAmount decimal(20,6),
  limitamount decimal(20,6),
  noTaxPremium decimal(20,6),
  taxFlag varchar2(255),
  vatTaxRate decimal(20,6),
  taxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS PrpTreinstrial (
  ProposalNo varchar2(255),
  DangerNo decimal(20,6),
  SerialNo decimal(20,6),
  DangerDesc varchar2(255),
  ReinsMode varchar2(255),
  TreatyNo varchar2(255),
  SectionNo varchar2(255),
  ShareRate decimal(20,6),
  Currency varchar2(255),
  Amount decimal(20,6),
  Premium decimal(20,6),
  Commission decimal(20,6),
  Flag varchar2(255),
  acceptanceAmount decimal(20,6),
  limitamount decimal(20,6),
  noTaxPremium decimal(20,6),
  taxflag varchar2(255),
  vatTaxRate decimal(20,6),
  taxFee decimal(20,6)
);
CREATE TABLE IF NOT EXISTS ReinsinWflog (
  certiNo varchar2(255),
  serialNo decimal(20,6),
  verifierCode varchar2(255),
  verifyDate date,
  verifyTime varchar2(255),
  verifyText varchar2(4000),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS SwfFlowMainReins (
  FlowID varchar2(255),
  FlowName varchar2(1000),
  FlowStatus varchar2(255),
  PolicyNo varchar2(255),
  CreatDate date,
  CloseDate date,
  ModelNo decimal(20,6),
  Flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS SwfLogReins (
  FlowID varchar2(255),
  LogNo decimal(20,6),
  ModelNo decimal(20,6),
  NodeNo decimal(20,6),
  NodeName varchar2(1000),
  BusinessNo varchar2(255),
  HandleDept varchar2(255),
  HandlerCode varchar2(255),
  HandlerName varchar2(1000),
  FlowInTime varchar2(255),
  TimeLimit decimal(20,6),
  HandleTime varchar2(255),
  SubmitTime varchar2(255),
  NodeStatus varchar2(255),
  FlowStatus varchar2(255),
  PackageID varchar2(255),
  Flag varchar2(255),
  TaskNo decimal(20,6),
  TaskType varchar2(255),
  NodeType varchar2(255),
  TitleStr varchar2(1000),
  BusinessType varchar2(255),
  RiskCode varchar2(255),
  KeyIn varchar2(255),
  KeyOut varchar2(255),
  DeptName varchar2(1000),
  MainFlowID varchar2(255),
  SubFlowID varchar2(255),
  PosX decimal(20,6),
  PosY decimal(20,6),
  EndFlag varchar2(255),
  BeforeHandlerCode varchar2(255),
  BeforeHandlerName varchar2(1000),
  PolicyNo varchar2(255),
  TypeFlag varchar2(255),
  ComCode varchar2(255),
  ScheduleID decimal(20,6),
  HandlerRange varchar2(255),
  ExigenceGree varchar2(255),
  InsuredName varchar2(1000),
  RepolicyNo varchar2(255),
  BusinessName varchar2(1000)
);
CREATE TABLE IF NOT EXISTS SwfLogReinsStore (
  FlowID varchar2(255),
  LogNo decimal(20,6),
  ModelNo decimal(20,6),
  NodeNo decimal(20,6),
  NodeName varchar2(1000),
  BusinessNo varchar2(255),
  HandleDept varchar2(255),
  HandlerCode varchar2(255),
  HandlerName varchar2(1000),
  FlowInTime varchar2(255),
  TimeLimit decimal(20,6),
  HandleTime varchar2(255),
  SubmitTime varchar2(255),
  NodeStatus varchar2(255),
  FlowStatus varchar2(255),
  PackageID varchar2(255),
  Flag varchar2(255),
  TaskNo decimal(20,6),
  TaskType varchar2(255),
  NodeType varchar2(255),
  TitleStr varchar2(1000),
  BusinessType varchar2(255),
  RiskCode varchar2(255),
  KeyIn varchar2(255),
  KeyOut varchar2(255),
  DeptName varchar2(1000),
  MainFlowID varchar2(255),
  SubFlowID varchar2(255),
  PosX decimal(20,6),
  PosY decimal(20,6),
  EndFlag varchar2(255),
  BeforeHandlerCode varchar2(255),
  BeforeHandlerName varchar2(1000),
  PolicyNo varchar2(255),
  TypeFlag varchar2(255),
  ComCode varchar2(255),
  ScheduleID decimal(20,6),
  HandlerRange varchar2(255),
  ExigenceGree varchar2(255),
  InsuredName varchar2(1000),
  RepolicyNo varchar2(255),
  BusinessName varchar2(1000)
);
CREATE TABLE IF NOT EXISTS t_sumValue (
  itemCode varchar2(255),
  currency varchar2(255),
  itemFlag varchar2(255),
  itemValue1 decimal(20,6),
  accType varchar2(255)
);
CREATE TABLE IF NOT EXISTS tBandReport (
  policyno varchar2(255),
  amount decimal(20,6),
  premium decimal(20,6),
  claimnum decimal(20,6),
  sumpaid decimal(20,6),
  sumnopaid decimal(20,6)
);
CREATE TABLE IF NOT EXISTS Temp_operate_result (
  Resulttype varchar2(255),
  Resultno varchar2(255),
  Resultflag varchar2(255),
  Resultreason varchar2(4000)
);
CREATE TABLE IF NOT EXISTS tempFzKind (
  policyno varchar2(255),
  comcode varchar2(255)
);
CREATE TABLE IF NOT EXISTS tempPolicy (
  policyno varchar2(255),
  amount decimal(20,6),
  premium decimal(20,6),
  flag varchar2(255)
);
CREATE TABLE IF NOT EXISTS Test (
  ID varchar2(255),
  Ename varchar2(1000),
  Cname varchar2(1000)
);
CREATE TABLE IF NOT EXISTS testzone (
  ID varchar2(255),
  Ename varchar2(1000),
  Cname varchar2(1000),
  addresscode varchar2(1000)
);
CREATE TABLE IF NOT EXISTS tLevelAmount (
  LevelID decimal(20,6),
  ClassName varchar2(1000),
  ReportType varchar2(255),
  LowAmount decimal(20,6),
  UppAmount decimal(20,6)
);
CREATE TABLE IF NOT EXISTS UtiKey (
  HeadID varchar2(255),
  TableName varchar2(1000),
  FieldName varchar2(1000),
  FieldMeaning varchar2(255),
  ColLength decimal(20,6),
  Flag varchar2(255)
);
-- Oracle functions that the SQL calls and H2 (2.2, Oracle mode) lacks.
CREATE ALIAS IF NOT EXISTS TO_NUMBER AS $$
java.math.BigDecimal toNumber(String s) {
    return s == null || s.trim().length() == 0 ? null : new java.math.BigDecimal(s.trim());
}
$$;
-- Oracle's rule: a whole number of months when both days are the same day of the month or both
-- the last day of their month; else the day difference (with the time of day) over 31.
CREATE ALIAS IF NOT EXISTS MONTHS_BETWEEN AS $$
Double monthsBetween(java.sql.Timestamp d1, java.sql.Timestamp d2) {
    if (d1 == null || d2 == null) {
        return null;
    }
    java.time.LocalDateTime a = d1.toLocalDateTime();
    java.time.LocalDateTime b = d2.toLocalDateTime();
    int months = (a.getYear() - b.getYear()) * 12 + a.getMonthValue() - b.getMonthValue();
    boolean lastA = a.getDayOfMonth() == a.toLocalDate().lengthOfMonth();
    boolean lastB = b.getDayOfMonth() == b.toLocalDate().lengthOfMonth();
    if (a.getDayOfMonth() == b.getDayOfMonth() || lastA && lastB) {
        return Double.valueOf(months);
    }
    double secondsA = a.toLocalTime().toSecondOfDay();
    double secondsB = b.toLocalTime().toSecondOfDay();
    double days = a.getDayOfMonth() - b.getDayOfMonth() + (secondsA - secondsB) / 86400d;
    return Double.valueOf(months + days / 31d);
}
$$;
-- Oracle's TO_DATE, which H2's own refuses for a value that ends before its format (a date with a date-and-time
-- format): the missing trailing fields read as zero; a value that leaves out the punctuation (20240101, 20240101 23:59:59)
-- reads its fields by their widths; a year past 9999 is refused. Declared over H2's (BUILTIN_ALIAS_OVERRIDE in db.reins.url).
CREATE ALIAS IF NOT EXISTS TO_DATE DETERMINISTIC AS $$
java.sql.Timestamp toDate(String value, String format) throws java.sql.SQLException {
    if (value == null || format == null) {
        return null;
    }
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)yyyy|hh24|mm|dd|hh|mi|ss").matcher(format);
    StringBuffer pattern = new StringBuffer();
    while (m.find()) {
        String f = m.group().toLowerCase();
        m.appendReplacement(pattern, f.equals("mm") ? "MM" : f.equals("hh24") ? "HH" : f.equals("mi") ? "mm" : f);
    }
    m.appendTail(pattern);
    String p = pattern.toString();
    String v = value.trim();
    if (v.matches("\\d{5,}.*")) {
        v = v.replaceAll("[^A-Za-z0-9]", "");
        p = p.replaceAll("[^A-Za-z]", "");
    }
    while (true) {
        java.text.SimpleDateFormat parser = new java.text.SimpleDateFormat(p);
        parser.setLenient(false);
        java.text.ParsePosition position = new java.text.ParsePosition(0);
        java.util.Date date = parser.parse(v, position);
        if (date != null && position.getIndex() == v.length() && parser.getCalendar().get(java.util.Calendar.YEAR) <= 9999) {
            return new java.sql.Timestamp(date.getTime());
        }
        int cut = p.replaceAll("([A-Za-z])\\1*$", "").replaceAll("[^A-Za-z]+$", "").length();
        if (date == null && cut > 0 && cut < p.length()) {
            p = p.substring(0, cut);
        } else {
            throw new java.sql.SQLException("TO_DATE: '" + value + "' does not match '" + format + "'", "22007");
        }
    }
}
$$;
-- The database's own date function that the code calls beside TO_DATE: the same conversion.
CREATE ALIAS IF NOT EXISTS SYLARIX_TO_DATE AS $$
java.sql.Timestamp toDate(java.sql.Connection conn, String value, String format) throws java.sql.SQLException {
    if (value == null || format == null) {
        return null;
    }
    java.sql.PreparedStatement ps = conn.prepareStatement("SELECT TO_DATE(?, ?)");
    try {
        ps.setString(1, value);
        ps.setString(2, format);
        java.sql.ResultSet rs = ps.executeQuery();
        rs.next();
        return rs.getTimestamp(1);
    } finally {
        ps.close();
    }
}
$$;
-- The surtax rate of a tax kind (construct, education, placeeducation) for a payer code, read from
-- acctaxrate the way BLAccTaxRateAction reads it: the active generic row of the center, else of the
-- upper company, up to the top (99999999); none gives 0.
CREATE ALIAS IF NOT EXISTS GET_SUXTAXRATE AS $$
double getSuxTaxRate(java.sql.Connection conn, String centerCode, String taxKind) throws java.sql.SQLException {
    String code = centerCode;
    for (int i = 0; code != null && i < 20; i++) {
        java.sql.PreparedStatement ps = conn.prepareStatement("SELECT vattaxrate FROM acctaxrate WHERE centercode = ?"
                + " AND taxkind = ? AND flag = '1' AND kindcode = '000000' AND riskcode = '0000' AND classcode = '00'");
        try {
            ps.setString(1, code);
            ps.setString(2, taxKind);
            java.sql.ResultSet rs = ps.executeQuery();
            double rate = 0;
            boolean found = false;
            while (rs.next()) {
                rate = rs.getDouble(1);
                found = true;
            }
            if (found) {
                return rate;
            }
        } finally {
            ps.close();
        }
        if ("99999999".equals(code)) {
            return 0;
        }
        ps = conn.prepareStatement("SELECT comlevel, uppercomcode FROM prpdcompany WHERE comcode = ?");
        try {
            ps.setString(1, code);
            java.sql.ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                return 0;
            }
            String level = rs.getString(1);
            code = "1".equals(level) || "2".equals(level) ? "99999999" : rs.getString(2);
        } finally {
            ps.close();
        }
    }
    return 0;
}
$$;
-- Oracle's WM_CONCAT aggregate (the class is in stubs/h2oracle).
CREATE AGGREGATE IF NOT EXISTS WM_CONCAT FOR "h2oracle.WmConcat";
-- END generated tables

-- ---------------------------------------------------------------------------------------------
-- prpall (stand-in, stubs/com/sylarix/prpall): the policy system's tables that its stand-in reads.
-- Each table is created with its key when it is not there yet; every column the stand-in maps is
-- then added when missing, so these lines also complete tables that are defined above.
-- ---------------------------------------------------------------------------------------------
CREATE TABLE IF NOT EXISTS PrpCmain (
  PolicyNo varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo)
);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS ProposalNo varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS ClassCode varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS PolicyType varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS BusinessFlag varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS ComCode varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS MakeCom varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS InsuredCode varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS InsuredName varchar2(4000);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS InsuredAddress varchar2(4000);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS StartDate date;
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS EndDate date;
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS Currency varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS SumAmount number;
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS SumPremium number;
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS SumNoTaxPremium number;
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS SumTaxFee number;
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS DisRate1 number;
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS PayTimes number(10);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS CoinsFlag varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS CoinsPremiumType varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS ShareHolderFlag varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS JudicalScope varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS OthFlag varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS OperatorCode varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS InputDate date;
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS UnderWriteCode varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS UnderWriteEndDate date;
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS ApproverCode varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS UpdaterCode varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS UpdateDate date;
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS BusinessAreaName varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS BusinessCounty varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS BusinessNature varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS BusinessProvince varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS BusinessTown varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS BusinessType varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS BusinessType1 varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS PolicyBizType varchar2(255);
ALTER TABLE PrpCmain ADD COLUMN IF NOT EXISTS UnderWriteFlag varchar2(255);
CREATE TABLE IF NOT EXISTS PrpCmainOrigin (
  PolicyNo varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo)
);
CREATE TABLE IF NOT EXISTS PrpCmainCargo (
  PolicyNo varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo)
);
CREATE TABLE IF NOT EXISTS PrpCmainProp (
  PolicyNo varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo)
);
ALTER TABLE PrpCmainProp ADD COLUMN IF NOT EXISTS BusinessSource varchar2(255);
ALTER TABLE PrpCmainProp ADD COLUMN IF NOT EXISTS PossessNature varchar2(255);
ALTER TABLE PrpCmainProp ADD COLUMN IF NOT EXISTS BusinessDetail varchar2(4000);
ALTER TABLE PrpCmainProp ADD COLUMN IF NOT EXISTS QuakeFlag varchar2(255);
CREATE TABLE IF NOT EXISTS PrpCmainLiab (
  PolicyNo varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo)
);
ALTER TABLE PrpCmainLiab ADD COLUMN IF NOT EXISTS BkWardStartDate date;
ALTER TABLE PrpCmainLiab ADD COLUMN IF NOT EXISTS BkWardEndDate date;
CREATE TABLE IF NOT EXISTS PrpCmainConstruct (
  PolicyNo varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo)
);
ALTER TABLE PrpCmainConstruct ADD COLUMN IF NOT EXISTS StartAddDate date;
ALTER TABLE PrpCmainConstruct ADD COLUMN IF NOT EXISTS EndAddDate date;
CREATE TABLE IF NOT EXISTS PrpCPmain (
  PolicyNo varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo)
);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS ClassCode varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS PolicyType varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS BusinessFlag varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS CoinsFlag varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS ShareHolderFlag varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS InsuredName varchar2(4000);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS InsuredAddress varchar2(4000);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS StartDate date;
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS Currency varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS SumAmount number;
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS BusinessAreaName varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS BusinessCounty varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS BusinessNature varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS BusinessProvince varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS BusinessTown varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS BusinessType varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS BusinessType1 varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS OthFlag varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS PolicyBizType varchar2(255);
ALTER TABLE PrpCPmain ADD COLUMN IF NOT EXISTS UnderWriteFlag varchar2(255);
CREATE TABLE IF NOT EXISTS PrpCPmainCargo (
  PolicyNo varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo)
);
ALTER TABLE PrpCPmainCargo ADD COLUMN IF NOT EXISTS StartSiteName varchar2(255);
ALTER TABLE PrpCPmainCargo ADD COLUMN IF NOT EXISTS ViaSiteName varchar2(255);
ALTER TABLE PrpCPmainCargo ADD COLUMN IF NOT EXISTS EndSiteName varchar2(255);
ALTER TABLE PrpCPmainCargo ADD COLUMN IF NOT EXISTS BLNo varchar2(255);
CREATE TABLE IF NOT EXISTS PrpCPmainConstruct (
  PolicyNo varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo)
);
ALTER TABLE PrpCPmainConstruct ADD COLUMN IF NOT EXISTS ConstructType varchar2(255);
ALTER TABLE PrpCPmainConstruct ADD COLUMN IF NOT EXISTS ConstructName varchar2(255);
ALTER TABLE PrpCPmainConstruct ADD COLUMN IF NOT EXISTS TestStartDate date;
ALTER TABLE PrpCPmainConstruct ADD COLUMN IF NOT EXISTS TestEndDate date;
ALTER TABLE PrpCPmainConstruct ADD COLUMN IF NOT EXISTS StartAddDate date;
ALTER TABLE PrpCPmainConstruct ADD COLUMN IF NOT EXISTS EndAddDate date;
CREATE TABLE IF NOT EXISTS PrpCPmainLiab (
  PolicyNo varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo)
);
ALTER TABLE PrpCPmainLiab ADD COLUMN IF NOT EXISTS BkWardStartDate date;
ALTER TABLE PrpCPmainLiab ADD COLUMN IF NOT EXISTS BkWardEndDate date;
ALTER TABLE PrpCPmainLiab ADD COLUMN IF NOT EXISTS SaleArea varchar2(255);
ALTER TABLE PrpCPmainLiab ADD COLUMN IF NOT EXISTS BusinessDetail varchar2(4000);
CREATE TABLE IF NOT EXISTS PrpCPmainProp (
  PolicyNo varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo)
);
ALTER TABLE PrpCPmainProp ADD COLUMN IF NOT EXISTS BusinessSource varchar2(255);
ALTER TABLE PrpCPmainProp ADD COLUMN IF NOT EXISTS BusinessDetail varchar2(4000);
CREATE TABLE IF NOT EXISTS PrpTmain (
  ProposalNo varchar2(255) NOT NULL,
  PRIMARY KEY (ProposalNo)
);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS ClassCode varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS InsuredName varchar2(4000);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS InsuredAddress varchar2(4000);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS StartDate date;
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS EndDate date;
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS PolicyType varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS BusinessFlag varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS ComCode varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS InsuredCode varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS SumAmount number;
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS SumPremium number;
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS SumNoTaxPremium number;
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS SumTaxFee number;
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS SumQuantity number(19);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS LimitAmount number;
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS DisRate1 number;
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS CoinsFlag varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS ShareHolderFlag varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS JudicalScope varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS OthFlag varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS InputDate date;
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS BusinessAreaName varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS BusinessCounty varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS BusinessNature varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS BusinessProvince varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS BusinessTown varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS BusinessType varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS BusinessType1 varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS PolicyBizType varchar2(255);
ALTER TABLE PrpTmain ADD COLUMN IF NOT EXISTS UnderWriteFlag varchar2(255);
CREATE TABLE IF NOT EXISTS PrpTmainCargo (
  ProposalNo varchar2(255) NOT NULL,
  PRIMARY KEY (ProposalNo)
);
ALTER TABLE PrpTmainCargo ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpTmainCargo ADD COLUMN IF NOT EXISTS StartSiteName varchar2(255);
ALTER TABLE PrpTmainCargo ADD COLUMN IF NOT EXISTS ViaSiteName varchar2(255);
ALTER TABLE PrpTmainCargo ADD COLUMN IF NOT EXISTS EndSiteName varchar2(255);
ALTER TABLE PrpTmainCargo ADD COLUMN IF NOT EXISTS BLNo varchar2(255);
CREATE TABLE IF NOT EXISTS PrpTmainConstruct (
  ProposalNo varchar2(255) NOT NULL,
  PRIMARY KEY (ProposalNo)
);
ALTER TABLE PrpTmainConstruct ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpTmainConstruct ADD COLUMN IF NOT EXISTS ConstructName varchar2(255);
ALTER TABLE PrpTmainConstruct ADD COLUMN IF NOT EXISTS ConstructType varchar2(255);
ALTER TABLE PrpTmainConstruct ADD COLUMN IF NOT EXISTS TestStartDate date;
ALTER TABLE PrpTmainConstruct ADD COLUMN IF NOT EXISTS TestEndDate date;
ALTER TABLE PrpTmainConstruct ADD COLUMN IF NOT EXISTS StartAddDate date;
ALTER TABLE PrpTmainConstruct ADD COLUMN IF NOT EXISTS EndAddDate date;
CREATE TABLE IF NOT EXISTS PrpTmainLiab (
  ProposalNo varchar2(255) NOT NULL,
  PRIMARY KEY (ProposalNo)
);
ALTER TABLE PrpTmainLiab ADD COLUMN IF NOT EXISTS BkWardStartDate date;
ALTER TABLE PrpTmainLiab ADD COLUMN IF NOT EXISTS BkWardEndDate date;
ALTER TABLE PrpTmainLiab ADD COLUMN IF NOT EXISTS BusinessDetail varchar2(4000);
ALTER TABLE PrpTmainLiab ADD COLUMN IF NOT EXISTS SaleArea varchar2(255);
CREATE TABLE IF NOT EXISTS PrpTmainProp (
  ProposalNo varchar2(255) NOT NULL,
  PRIMARY KEY (ProposalNo)
);
ALTER TABLE PrpTmainProp ADD COLUMN IF NOT EXISTS BusinessSource varchar2(255);
ALTER TABLE PrpTmainProp ADD COLUMN IF NOT EXISTS BusinessDetail varchar2(4000);
ALTER TABLE PrpTmainProp ADD COLUMN IF NOT EXISTS PossessNature varchar2(255);
ALTER TABLE PrpTmainProp ADD COLUMN IF NOT EXISTS QuakeFlag varchar2(255);
CREATE TABLE IF NOT EXISTS PrpPmain (
  EndorseNo varchar2(255) NOT NULL,
  PRIMARY KEY (EndorseNo)
);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS PolicyNo varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS ProposalNo varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS ClassCode varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS ComCode varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS InsuredCode varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS InsuredName varchar2(4000);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS InsuredAddress varchar2(4000);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS StartDate date;
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS EndDate date;
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS EndorseTimes number(10);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS Currency varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS SumAmount number;
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS SumPremium number;
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS SumNoTaxPremium number;
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS SumTaxFee number;
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS SumQuantity number(19);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS LimitAmount number;
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS ChgAmount number;
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS ChgPremium number;
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS ChgNoTaxPremium number;
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS ChgTaxFee number;
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS ChgLimitAmount number;
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS DisRate1 number;
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS CoinsFlag varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS CoinsPremiumType varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS UnderWriteCode varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS BusinessAreaName varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS BusinessCounty varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS BusinessNature varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS BusinessProvince varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS BusinessTown varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS BusinessType varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS BusinessType1 varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS OthFlag varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS PolicyBizType varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS PolicyType varchar2(255);
ALTER TABLE PrpPmain ADD COLUMN IF NOT EXISTS UnderWriteFlag varchar2(255);
CREATE TABLE IF NOT EXISTS PrpPhead (
  EndorseNo varchar2(255) NOT NULL,
  PRIMARY KEY (EndorseNo)
);
ALTER TABLE PrpPhead ADD COLUMN IF NOT EXISTS PolicyNo varchar2(255);
ALTER TABLE PrpPhead ADD COLUMN IF NOT EXISTS ClassCode varchar2(255);
ALTER TABLE PrpPhead ADD COLUMN IF NOT EXISTS ComCode varchar2(255);
ALTER TABLE PrpPhead ADD COLUMN IF NOT EXISTS MakeCom varchar2(255);
ALTER TABLE PrpPhead ADD COLUMN IF NOT EXISTS EndorType varchar2(255);
ALTER TABLE PrpPhead ADD COLUMN IF NOT EXISTS ValidDate date;
ALTER TABLE PrpPhead ADD COLUMN IF NOT EXISTS UnderWriteCode varchar2(255);
ALTER TABLE PrpPhead ADD COLUMN IF NOT EXISTS UnderWriteEndDate date;
ALTER TABLE PrpPhead ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpPhead ADD COLUMN IF NOT EXISTS UnderWriteFlag varchar2(255);
CREATE TABLE IF NOT EXISTS PrpCaddress (
  PolicyNo varchar2(255) NOT NULL,
  AddressNo number(10) NOT NULL,
  PRIMARY KEY (PolicyNo, AddressNo)
);
ALTER TABLE PrpCaddress ADD COLUMN IF NOT EXISTS AddressCode varchar2(255);
ALTER TABLE PrpCaddress ADD COLUMN IF NOT EXISTS AddressName varchar2(4000);
CREATE TABLE IF NOT EXISTS PrpTaddress (
  ProposalNo varchar2(255) NOT NULL,
  AddressNo number(10) NOT NULL,
  PRIMARY KEY (ProposalNo, AddressNo)
);
ALTER TABLE PrpTaddress ADD COLUMN IF NOT EXISTS AddressName varchar2(4000);
CREATE TABLE IF NOT EXISTS PrpCitemKind (
  PolicyNo varchar2(255) NOT NULL,
  ItemKindNo number(10) NOT NULL,
  PRIMARY KEY (PolicyNo, ItemKindNo)
);
ALTER TABLE PrpCitemKind ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpCitemKind ADD COLUMN IF NOT EXISTS KindCode varchar2(255);
ALTER TABLE PrpCitemKind ADD COLUMN IF NOT EXISTS KindName varchar2(255);
ALTER TABLE PrpCitemKind ADD COLUMN IF NOT EXISTS ItemCode varchar2(255);
ALTER TABLE PrpCitemKind ADD COLUMN IF NOT EXISTS ItemDetailName varchar2(4000);
ALTER TABLE PrpCitemKind ADD COLUMN IF NOT EXISTS AddressNo number(10);
ALTER TABLE PrpCitemKind ADD COLUMN IF NOT EXISTS CalculateFlag varchar2(255);
ALTER TABLE PrpCitemKind ADD COLUMN IF NOT EXISTS Currency varchar2(255);
ALTER TABLE PrpCitemKind ADD COLUMN IF NOT EXISTS Amount number;
ALTER TABLE PrpCitemKind ADD COLUMN IF NOT EXISTS Rate number;
ALTER TABLE PrpCitemKind ADD COLUMN IF NOT EXISTS Premium number;
ALTER TABLE PrpCitemKind ADD COLUMN IF NOT EXISTS Quantity number;
ALTER TABLE PrpCitemKind ADD COLUMN IF NOT EXISTS Flag varchar2(255);
CREATE TABLE IF NOT EXISTS PrpCitemKindOrigin (
  PolicyNo varchar2(255) NOT NULL,
  ItemKindNo number(10) NOT NULL,
  PRIMARY KEY (PolicyNo, ItemKindNo)
);
ALTER TABLE PrpCitemKindOrigin ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpCitemKindOrigin ADD COLUMN IF NOT EXISTS KindCode varchar2(255);
ALTER TABLE PrpCitemKindOrigin ADD COLUMN IF NOT EXISTS KindName varchar2(255);
ALTER TABLE PrpCitemKindOrigin ADD COLUMN IF NOT EXISTS ItemCode varchar2(255);
ALTER TABLE PrpCitemKindOrigin ADD COLUMN IF NOT EXISTS ItemDetailName varchar2(4000);
ALTER TABLE PrpCitemKindOrigin ADD COLUMN IF NOT EXISTS AddressNo number(10);
ALTER TABLE PrpCitemKindOrigin ADD COLUMN IF NOT EXISTS CalculateFlag varchar2(255);
ALTER TABLE PrpCitemKindOrigin ADD COLUMN IF NOT EXISTS Currency varchar2(255);
ALTER TABLE PrpCitemKindOrigin ADD COLUMN IF NOT EXISTS Amount number;
ALTER TABLE PrpCitemKindOrigin ADD COLUMN IF NOT EXISTS Rate number;
ALTER TABLE PrpCitemKindOrigin ADD COLUMN IF NOT EXISTS Premium number;
ALTER TABLE PrpCitemKindOrigin ADD COLUMN IF NOT EXISTS Quantity number;
ALTER TABLE PrpCitemKindOrigin ADD COLUMN IF NOT EXISTS Flag varchar2(255);
CREATE TABLE IF NOT EXISTS PrpCPitemKind (
  PolicyNo varchar2(255) NOT NULL,
  ItemKindNo number(19) NOT NULL,
  PRIMARY KEY (PolicyNo, ItemKindNo)
);
ALTER TABLE PrpCPitemKind ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpCPitemKind ADD COLUMN IF NOT EXISTS KindCode varchar2(255);
ALTER TABLE PrpCPitemKind ADD COLUMN IF NOT EXISTS KindName varchar2(255);
ALTER TABLE PrpCPitemKind ADD COLUMN IF NOT EXISTS ItemDetailName varchar2(4000);
ALTER TABLE PrpCPitemKind ADD COLUMN IF NOT EXISTS ModeName varchar2(255);
ALTER TABLE PrpCPitemKind ADD COLUMN IF NOT EXISTS RationType varchar2(255);
ALTER TABLE PrpCPitemKind ADD COLUMN IF NOT EXISTS CalculateFlag varchar2(255);
ALTER TABLE PrpCPitemKind ADD COLUMN IF NOT EXISTS Currency varchar2(255);
ALTER TABLE PrpCPitemKind ADD COLUMN IF NOT EXISTS Amount number;
ALTER TABLE PrpCPitemKind ADD COLUMN IF NOT EXISTS Premium number;
ALTER TABLE PrpCPitemKind ADD COLUMN IF NOT EXISTS Quantity number;
ALTER TABLE PrpCPitemKind ADD COLUMN IF NOT EXISTS Deductible number;
ALTER TABLE PrpCPitemKind ADD COLUMN IF NOT EXISTS DeductibleRate number;
ALTER TABLE PrpCPitemKind ADD COLUMN IF NOT EXISTS Flag varchar2(255);
CREATE TABLE IF NOT EXISTS PrpPitemKind (
  EndorseNo varchar2(255) NOT NULL,
  ItemKindNo number(19) NOT NULL,
  PRIMARY KEY (EndorseNo, ItemKindNo)
);
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS KindCode varchar2(255);
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS KindName varchar2(255);
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS ItemCode varchar2(255);
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS ItemDetailName varchar2(4000);
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS AddressNo number(19);
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS RationType varchar2(255);
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS CalculateFlag varchar2(255);
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS Flag varchar2(255);
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS Currency varchar2(255);
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS Amount number;
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS ChgAmount number;
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS ChgPremium number;
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS ChgQuantity number;
ALTER TABLE PrpPitemKind ADD COLUMN IF NOT EXISTS PolicyNo varchar2(255);
CREATE TABLE IF NOT EXISTS PrpTitemKind (
  ProposalNo varchar2(255) NOT NULL,
  ItemKindNo number(10) NOT NULL,
  PRIMARY KEY (ProposalNo, ItemKindNo)
);
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS KindCode varchar2(255);
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS KindName varchar2(255);
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS ItemDetailName varchar2(4000);
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS ModeName varchar2(255);
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS CalculateFlag varchar2(255);
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS Currency varchar2(255);
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS Amount number;
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS Rate number;
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS Premium number;
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS Quantity number;
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS Deductible number;
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS DeductibleRate number;
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS Flag varchar2(255);
CREATE TABLE IF NOT EXISTS PrpCitemShip (
  PolicyNo varchar2(255) NOT NULL,
  ItemNo number(10) NOT NULL,
  PRIMARY KEY (PolicyNo, ItemNo)
);
ALTER TABLE PrpCitemShip ADD COLUMN IF NOT EXISTS ShipCName varchar2(255);
ALTER TABLE PrpCitemShip ADD COLUMN IF NOT EXISTS ShipTypeCode varchar2(255);
ALTER TABLE PrpCitemShip ADD COLUMN IF NOT EXISTS ShipTypeName varchar2(255);
CREATE TABLE IF NOT EXISTS PrpCengage (
  PolicyNo varchar2(255) NOT NULL,
  SerialNo number(10) NOT NULL,
  LineNo number(10) NOT NULL,
  PRIMARY KEY (PolicyNo, SerialNo, LineNo)
);
ALTER TABLE PrpCengage ADD COLUMN IF NOT EXISTS ClauseCode varchar2(255);
ALTER TABLE PrpCengage ADD COLUMN IF NOT EXISTS Clauses varchar2(4000);
CREATE TABLE IF NOT EXISTS PrpCfee (
  PolicyNo varchar2(255) NOT NULL,
  Currency varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo, Currency)
);
ALTER TABLE PrpCfee ADD COLUMN IF NOT EXISTS Amount number;
ALTER TABLE PrpCfee ADD COLUMN IF NOT EXISTS Premium number;
ALTER TABLE PrpCfee ADD COLUMN IF NOT EXISTS Currency1 varchar2(255);
ALTER TABLE PrpCfee ADD COLUMN IF NOT EXISTS ExchangeRate1 number;
ALTER TABLE PrpCfee ADD COLUMN IF NOT EXISTS Amount1 number;
ALTER TABLE PrpCfee ADD COLUMN IF NOT EXISTS Premium1 number;
CREATE TABLE IF NOT EXISTS PrpCPfee (
  PolicyNo varchar2(255) NOT NULL,
  Currency varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo, Currency)
);
ALTER TABLE PrpCPfee ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpCPfee ADD COLUMN IF NOT EXISTS Amount number;
ALTER TABLE PrpCPfee ADD COLUMN IF NOT EXISTS Premium number;
ALTER TABLE PrpCPfee ADD COLUMN IF NOT EXISTS Currency1 varchar2(255);
ALTER TABLE PrpCPfee ADD COLUMN IF NOT EXISTS ExchangeRate1 number;
ALTER TABLE PrpCPfee ADD COLUMN IF NOT EXISTS Amount1 number;
ALTER TABLE PrpCPfee ADD COLUMN IF NOT EXISTS Premium1 number;
CREATE TABLE IF NOT EXISTS PrpPfee (
  EndorseNo varchar2(255) NOT NULL,
  Currency varchar2(255) NOT NULL,
  PRIMARY KEY (EndorseNo, Currency)
);
ALTER TABLE PrpPfee ADD COLUMN IF NOT EXISTS Currency1 varchar2(255);
ALTER TABLE PrpPfee ADD COLUMN IF NOT EXISTS ExchangeRate1 number;
ALTER TABLE PrpPfee ADD COLUMN IF NOT EXISTS ChgAmount number;
ALTER TABLE PrpPfee ADD COLUMN IF NOT EXISTS ChgPremium number;
ALTER TABLE PrpPfee ADD COLUMN IF NOT EXISTS ChgPremium1 number;
ALTER TABLE PrpPfee ADD COLUMN IF NOT EXISTS PolicyNo varchar2(255);
CREATE TABLE IF NOT EXISTS PrpTfee (
  ProposalNo varchar2(255) NOT NULL,
  Currency varchar2(255) NOT NULL,
  PRIMARY KEY (ProposalNo, Currency)
);
ALTER TABLE PrpTfee ADD COLUMN IF NOT EXISTS Amount number;
ALTER TABLE PrpTfee ADD COLUMN IF NOT EXISTS Premium number;
ALTER TABLE PrpTfee ADD COLUMN IF NOT EXISTS Currency1 varchar2(255);
ALTER TABLE PrpTfee ADD COLUMN IF NOT EXISTS ExchangeRate1 number;
ALTER TABLE PrpTfee ADD COLUMN IF NOT EXISTS Amount1 number;
ALTER TABLE PrpTfee ADD COLUMN IF NOT EXISTS Premium1 number;
CREATE TABLE IF NOT EXISTS PrpClimit (
  PolicyNo varchar2(255) NOT NULL,
  LimitGrade varchar2(255) NOT NULL,
  LimitNo number(10) NOT NULL,
  LimitType varchar2(255) NOT NULL,
  Currency varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo, LimitGrade, LimitNo, LimitType, Currency)
);
ALTER TABLE PrpClimit ADD COLUMN IF NOT EXISTS LimitFee number;
CREATE TABLE IF NOT EXISTS PrpCPlimit (
  PolicyNo varchar2(255) NOT NULL,
  LimitGrade varchar2(255) NOT NULL,
  LimitNo number(10) NOT NULL,
  LimitType varchar2(255) NOT NULL,
  Currency varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo, LimitGrade, LimitNo, LimitType, Currency)
);
ALTER TABLE PrpCPlimit ADD COLUMN IF NOT EXISTS LimitFee number;
CREATE TABLE IF NOT EXISTS PrpPlimit (
  EndorseNo varchar2(255) NOT NULL,
  LimitGrade varchar2(255) NOT NULL,
  LimitNo number(10) NOT NULL,
  LimitType varchar2(255) NOT NULL,
  Currency varchar2(255) NOT NULL,
  PRIMARY KEY (EndorseNo, LimitGrade, LimitNo, LimitType, Currency)
);
ALTER TABLE PrpPlimit ADD COLUMN IF NOT EXISTS LimitFee number;
ALTER TABLE PrpPlimit ADD COLUMN IF NOT EXISTS PolicyNo varchar2(255);
ALTER TABLE PrpPlimit ADD COLUMN IF NOT EXISTS ChgLimitFee number;
CREATE TABLE IF NOT EXISTS PrpTlimit (
  ProposalNo varchar2(255) NOT NULL,
  LimitGrade varchar2(255) NOT NULL,
  LimitNo number(10) NOT NULL,
  LimitType varchar2(255) NOT NULL,
  Currency varchar2(255) NOT NULL,
  PRIMARY KEY (ProposalNo, LimitGrade, LimitNo, LimitType, Currency)
);
ALTER TABLE PrpTlimit ADD COLUMN IF NOT EXISTS LimitFee number;
CREATE TABLE IF NOT EXISTS PrpCplan (
  PolicyNo varchar2(255) NOT NULL,
  SerialNo number(19) NOT NULL,
  PRIMARY KEY (PolicyNo, SerialNo)
);
ALTER TABLE PrpCplan ADD COLUMN IF NOT EXISTS PayNo number(19);
ALTER TABLE PrpCplan ADD COLUMN IF NOT EXISTS PlanDate date;
ALTER TABLE PrpCplan ADD COLUMN IF NOT EXISTS PlanStartDate date;
ALTER TABLE PrpCplan ADD COLUMN IF NOT EXISTS Currency varchar2(255);
ALTER TABLE PrpCplan ADD COLUMN IF NOT EXISTS PlanFee number;
ALTER TABLE PrpCplan ADD COLUMN IF NOT EXISTS EndorseNo varchar2(255);
CREATE TABLE IF NOT EXISTS PrpCPplan (
  PolicyNo varchar2(255) NOT NULL,
  SerialNo number(10) NOT NULL,
  PRIMARY KEY (PolicyNo, SerialNo)
);
ALTER TABLE PrpCPplan ADD COLUMN IF NOT EXISTS PayNo number(19);
ALTER TABLE PrpCPplan ADD COLUMN IF NOT EXISTS PlanStartDate date;
ALTER TABLE PrpCPplan ADD COLUMN IF NOT EXISTS Currency varchar2(255);
ALTER TABLE PrpCPplan ADD COLUMN IF NOT EXISTS PlanFee number;
ALTER TABLE PrpCPplan ADD COLUMN IF NOT EXISTS EndorseNo varchar2(255);
CREATE TABLE IF NOT EXISTS PrpTplan (
  ProposalNo varchar2(255) NOT NULL,
  SerialNo number(10) NOT NULL,
  PRIMARY KEY (ProposalNo, SerialNo)
);
ALTER TABLE PrpTplan ADD COLUMN IF NOT EXISTS PayNo number(19);
ALTER TABLE PrpTplan ADD COLUMN IF NOT EXISTS PlanDate date;
ALTER TABLE PrpTplan ADD COLUMN IF NOT EXISTS PlanStartDate date;
ALTER TABLE PrpTplan ADD COLUMN IF NOT EXISTS Currency varchar2(255);
ALTER TABLE PrpTplan ADD COLUMN IF NOT EXISTS PlanFee number;
CREATE TABLE IF NOT EXISTS PrpCcoins (
  PolicyNo varchar2(255) NOT NULL,
  SerialNo number(10) NOT NULL,
  PRIMARY KEY (PolicyNo, SerialNo)
);
ALTER TABLE PrpCcoins ADD COLUMN IF NOT EXISTS MainPolicyNo varchar2(255);
ALTER TABLE PrpCcoins ADD COLUMN IF NOT EXISTS CoinsCode varchar2(255);
ALTER TABLE PrpCcoins ADD COLUMN IF NOT EXISTS CoinsName varchar2(255);
ALTER TABLE PrpCcoins ADD COLUMN IF NOT EXISTS CoinsType varchar2(255);
ALTER TABLE PrpCcoins ADD COLUMN IF NOT EXISTS ChiefFlag varchar2(255);
ALTER TABLE PrpCcoins ADD COLUMN IF NOT EXISTS ProportionFlag varchar2(255);
ALTER TABLE PrpCcoins ADD COLUMN IF NOT EXISTS CoinsRate number;
ALTER TABLE PrpCcoins ADD COLUMN IF NOT EXISTS Flag varchar2(255);
CREATE TABLE IF NOT EXISTS PrpCcoinsDetail (
  PolicyNo varchar2(255) NOT NULL,
  SerialNo number(10) NOT NULL,
  Currency varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo, SerialNo, Currency)
);
ALTER TABLE PrpCcoinsDetail ADD COLUMN IF NOT EXISTS CoinsAmount number;
ALTER TABLE PrpCcoinsDetail ADD COLUMN IF NOT EXISTS CoinsPremium number;
ALTER TABLE PrpCcoinsDetail ADD COLUMN IF NOT EXISTS MiddleCostFee number;
CREATE TABLE IF NOT EXISTS PrpPcoins (
  EndorseNo varchar2(255) NOT NULL,
  SerialNo number(10) NOT NULL,
  PRIMARY KEY (EndorseNo, SerialNo)
);
ALTER TABLE PrpPcoins ADD COLUMN IF NOT EXISTS PolicyNo varchar2(255);
ALTER TABLE PrpPcoins ADD COLUMN IF NOT EXISTS MainPolicyNo varchar2(255);
ALTER TABLE PrpPcoins ADD COLUMN IF NOT EXISTS CoinsCode varchar2(255);
ALTER TABLE PrpPcoins ADD COLUMN IF NOT EXISTS CoinsName varchar2(255);
ALTER TABLE PrpPcoins ADD COLUMN IF NOT EXISTS CoinsType varchar2(255);
ALTER TABLE PrpPcoins ADD COLUMN IF NOT EXISTS ChiefFlag varchar2(255);
ALTER TABLE PrpPcoins ADD COLUMN IF NOT EXISTS ProportionFlag varchar2(255);
ALTER TABLE PrpPcoins ADD COLUMN IF NOT EXISTS CoinsRate number;
ALTER TABLE PrpPcoins ADD COLUMN IF NOT EXISTS ChgCoinsRate number;
ALTER TABLE PrpPcoins ADD COLUMN IF NOT EXISTS Flag varchar2(255);
CREATE TABLE IF NOT EXISTS PrpCreinsCeded (
  PolicyNo varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo)
);
ALTER TABLE PrpCreinsCeded ADD COLUMN IF NOT EXISTS OutPolicyNo varchar2(255);
ALTER TABLE PrpCreinsCeded ADD COLUMN IF NOT EXISTS OutReinsCode varchar2(255);
ALTER TABLE PrpCreinsCeded ADD COLUMN IF NOT EXISTS OriOutReinsCode varchar2(255);
ALTER TABLE PrpCreinsCeded ADD COLUMN IF NOT EXISTS OriCurrency varchar2(255);
ALTER TABLE PrpCreinsCeded ADD COLUMN IF NOT EXISTS OriStartDate date;
ALTER TABLE PrpCreinsCeded ADD COLUMN IF NOT EXISTS OriEndDate date;
ALTER TABLE PrpCreinsCeded ADD COLUMN IF NOT EXISTS CommSignedLine number;
ALTER TABLE PrpCreinsCeded ADD COLUMN IF NOT EXISTS BrokerageRate number;
ALTER TABLE PrpCreinsCeded ADD COLUMN IF NOT EXISTS TaxRate number;
ALTER TABLE PrpCreinsCeded ADD COLUMN IF NOT EXISTS Balance number;
CREATE TABLE IF NOT EXISTS PrpCPreinsCeded (
  PolicyNo varchar2(255) NOT NULL,
  PRIMARY KEY (PolicyNo)
);
ALTER TABLE PrpCPreinsCeded ADD COLUMN IF NOT EXISTS OriCurrency varchar2(255);
ALTER TABLE PrpCPreinsCeded ADD COLUMN IF NOT EXISTS OriStartDate date;
ALTER TABLE PrpCPreinsCeded ADD COLUMN IF NOT EXISTS OriEndDate date;
ALTER TABLE PrpCPreinsCeded ADD COLUMN IF NOT EXISTS OutShareRate number;
ALTER TABLE PrpCPreinsCeded ADD COLUMN IF NOT EXISTS SignedLine number;
ALTER TABLE PrpCPreinsCeded ADD COLUMN IF NOT EXISTS CommSignedLine number;
ALTER TABLE PrpCPreinsCeded ADD COLUMN IF NOT EXISTS BrokerageRate number;
ALTER TABLE PrpCPreinsCeded ADD COLUMN IF NOT EXISTS TaxRate number;
ALTER TABLE PrpCPreinsCeded ADD COLUMN IF NOT EXISTS OthRate number;
CREATE TABLE IF NOT EXISTS PrpTreinsCeded (
  ProposalNo varchar2(255) NOT NULL,
  PRIMARY KEY (ProposalNo)
);
ALTER TABLE PrpTreinsCeded ADD COLUMN IF NOT EXISTS OriCurrency varchar2(255);
ALTER TABLE PrpTreinsCeded ADD COLUMN IF NOT EXISTS OriStartDate date;
ALTER TABLE PrpTreinsCeded ADD COLUMN IF NOT EXISTS OriEndDate date;
ALTER TABLE PrpTreinsCeded ADD COLUMN IF NOT EXISTS OutShareRate number;
ALTER TABLE PrpTreinsCeded ADD COLUMN IF NOT EXISTS SignedLine number;
ALTER TABLE PrpTreinsCeded ADD COLUMN IF NOT EXISTS CommSignedLine number;
ALTER TABLE PrpTreinsCeded ADD COLUMN IF NOT EXISTS BrokerageRate number;
ALTER TABLE PrpTreinsCeded ADD COLUMN IF NOT EXISTS TaxRate number;
ALTER TABLE PrpTreinsCeded ADD COLUMN IF NOT EXISTS OthRate number;
ALTER TABLE PrpTreinsCeded ADD COLUMN IF NOT EXISTS Commission number;
ALTER TABLE PrpTreinsCeded ADD COLUMN IF NOT EXISTS Tax number;
ALTER TABLE PrpTreinsCeded ADD COLUMN IF NOT EXISTS Balance number;
CREATE TABLE IF NOT EXISTS PrpPreinsCeded (
  EndorseNo varchar2(255) NOT NULL,
  PRIMARY KEY (EndorseNo)
);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS Chgcommission number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS Chgtax number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS Chgbalance number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS PolicyNo varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS OutEndorseNo varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS OutPolicyNo varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS OriStartDate date;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS OriEndDate date;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS OutReinsCode varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS OutShareRate number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS OriOutReinsCode varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS BrokerCode varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ChiefReinsCode varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS CreditFlag varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ExchangeFlag varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS EXLFlag varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ReinsMode varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS OfferedLine number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS SignedLine number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS OriCurrency varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS OriAmount number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS OriPremium number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ReinsLiabBase varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS PMLRate number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS PMLAmount number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS NetFlag varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS CommOfferedLine number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS CommSignedLine number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS BrokerageRate number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS TaxRate number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS OthRate number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS DrawingRate number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS InterestRate number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ReturnCycle number(10);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS CoSumClaim number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS TransferFlag varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS DICDesc varchar2(4000);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS OutLinkerName varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ReinsCededType varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS DeductibleText varchar2(4000);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS Clauses varchar2(4000);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ChgAmount number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ChgPremium number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS Flag varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS Tax number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS Commission number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS Balance number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ManageRate number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ManageCharge number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ChgManageCharge number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ChgBrokerageTaxFee number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ChgBrokerageTaxFeeWh number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ChgBrokerageTaxFeeEs number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS TaxFlag varchar2(255);
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS Brokerage number;
ALTER TABLE PrpPreinsCeded ADD COLUMN IF NOT EXISTS ChgBrokerage number;
CREATE TABLE IF NOT EXISTS PrpLclaim (
  ClaimNo varchar2(255) NOT NULL,
  PRIMARY KEY (ClaimNo)
);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS ComCode varchar2(255);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS OperatorCode varchar2(255);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS PolicyNo varchar2(255);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpLclaim ADD COLUMN IF NOT EXISTS ClaimDate date;
CREATE TABLE IF NOT EXISTS PrpLcompensate (
  CompensateNo varchar2(255) NOT NULL,
  PRIMARY KEY (CompensateNo)
);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS PolicyNo varchar2(255);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS ClassCode varchar2(255);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS ComCode varchar2(255);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS UnderWriteFlag varchar2(255);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS UnderWriteCode varchar2(255);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS UnderWriteEndDate date;
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS ClaimNo varchar2(255);
ALTER TABLE PrpLcompensate ADD COLUMN IF NOT EXISTS SumPaid number;
CREATE TABLE IF NOT EXISTS PrpLprepay (
  PreCompensateNo varchar2(255) NOT NULL,
  PRIMARY KEY (PreCompensateNo)
);
ALTER TABLE PrpLprepay ADD COLUMN IF NOT EXISTS RiskCode varchar2(255);
ALTER TABLE PrpLprepay ADD COLUMN IF NOT EXISTS ComCode varchar2(255);
ALTER TABLE PrpLprepay ADD COLUMN IF NOT EXISTS ClaimNo varchar2(255);
ALTER TABLE PrpLprepay ADD COLUMN IF NOT EXISTS PolicyNo varchar2(255);
CREATE TABLE IF NOT EXISTS PrpMiddleCost (
  CertiNo varchar2(255) NOT NULL,
  PRIMARY KEY (CertiNo)
);
ALTER TABLE PrpMiddleCost ADD COLUMN IF NOT EXISTS DisFee number;
ALTER TABLE PrpMiddleCost ADD COLUMN IF NOT EXISTS CertiType varchar2(255);
CREATE TABLE IF NOT EXISTS Prpdriskkindtax (
  RiskCode varchar2(255) NOT NULL,
  KindCode varchar2(255) NOT NULL,
  PRIMARY KEY (RiskCode, KindCode)
);
ALTER TABLE Prpdriskkindtax ADD COLUMN IF NOT EXISTS TaxFlag varchar2(255);
ALTER TABLE Prpdriskkindtax ADD COLUMN IF NOT EXISTS TaxRate number;
CREATE TABLE IF NOT EXISTS PrpDexch (
  BaseCurrency varchar2(255) NOT NULL,
  ExchCurrency varchar2(255) NOT NULL,
  ExchDate date NOT NULL,
  PRIMARY KEY (BaseCurrency, ExchCurrency, ExchDate)
);
ALTER TABLE PrpDexch ADD COLUMN IF NOT EXISTS ExchRate number;
-- the policy start date is a date (PrpCmainDto.getStartDate is a DateTime)
ALTER TABLE PrpCmain ALTER COLUMN StartDate SET DATA TYPE date;

-- account / sff / paymet / utiall (stand-ins): item mapping, voucher articles, co-insurance invoices, payment platform calls, proposal check errors
CREATE TABLE IF NOT EXISTS AccItemDesc (
  ColCode varchar2(100),
  ColValue varchar2(100),
  ItemCode varchar2(100),
  ValidStatus varchar2(1)
);
CREATE TABLE IF NOT EXISTS AccVoucherArticle (
  CenterCode varchar2(20),
  AccBookType varchar2(10),
  AccBookCode varchar2(20),
  YearMonth varchar2(10),
  VoucherNo varchar2(30),
  SuffixNo varchar2(10),
  ItemCode varchar2(30),
  DirectionIdx varchar2(100),
  ArticleCode varchar2(1000)
);
CREATE TABLE IF NOT EXISTS PrpJinvoiceCoins (
  SettleNo varchar2(100),
  AllowTax number,
  BillingDate date,
  Centercode varchar2(100),
  CertiNo varchar2(100),
  InputType varchar2(100),
  InvoiceCode varchar2(100),
  InvoiceCount varchar2(100),
  InvoiceNo varchar2(100),
  OperatorDate date,
  Payreftimes number,
  PlanfeeCNY number,
  SerialNo number,
  VoucherNo varchar2(100),
  Yearmonth varchar2(100)
);
CREATE TABLE IF NOT EXISTS PrpqPayPlatformCall (
  TransID varchar2(40),
  TransType varchar2(40),
  RequestXml clob,
  ReplyXml clob,
  CallTime date
);
CREATE TABLE IF NOT EXISTS UtiErrorData (
  ErrorType varchar2(40),
  Title varchar2(200),
  Message varchar2(4000),
  InsertTime date
);

-- function / utility code tables: columns that the code-table conditions of UICodeAction name
ALTER TABLE PrpDrisk ADD COLUMN IF NOT EXISTS ReinsinFlag varchar2(1);
ALTER TABLE PrpDclass ADD COLUMN IF NOT EXISTS ReinsinFlag varchar2(1);
ALTER TABLE PrpDkind ADD COLUMN IF NOT EXISTS ReinsinFlag varchar2(1);
ALTER TABLE PrpDclause ADD COLUMN IF NOT EXISTS LineNo number;
ALTER TABLE PrpDclause ADD COLUMN IF NOT EXISTS ValidStatus varchar2(1);
ALTER TABLE PrpDcurrency ADD COLUMN IF NOT EXISTS ValidStatus varchar2(1);
-- BEGIN generated columns
-- Written by the same generator: columns that the code uses and the tables made by hand lack.
-- Kept at the end of the file so that it runs after every CREATE TABLE; rewritten and moved here on each run.
ALTER TABLE prpcaddress ADD COLUMN IF NOT EXISTS riskcode varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS DeductibleRate varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS Discount decimal(20,6);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS FamilyNo varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS FamilyName varchar2(1000);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS UnitAmount decimal(20,6);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS BenchMarkPremium decimal(20,6);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS Model varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS ModeCode varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS ShortRate varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS ShortRateFlag varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS ModeName varchar2(1000);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS RationType varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS ItemNo varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS StartDate varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS StartHour varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS EndDate varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS EndHour varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS BuyDate varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS Unit varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS Value varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS RatePeriod varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS BasePremium varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS AdjustRate varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS TriggerPoint varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS TotalLossRatio varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS Deductible varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS RegionRate varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS DrinkRate decimal(20,6);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS DrunkRate decimal(20,6);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS UnitDayAmountSub varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS DaySub decimal(20,6);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS CattleType varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS UnitPersonLimitAmount varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS UnitPersonAmount varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS PersonType varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS LawSuitAmount varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS BedNum varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS BedPremium varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS HospitalPremium varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS KindWorkerNum varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS KindWorkerPremium varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS ClinicNum varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS ClinicPremium varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS NClinicNum varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS NClinicPremium varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS RoomNum varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS RoomPremium varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS NurseNum varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS NursePremium varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS WorkerPremium varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS WorkerNum varchar2(255);
ALTER TABLE prpcitemkind ADD COLUMN IF NOT EXISTS ClassCode varchar2(255);
ALTER TABLE prpcitemship ADD COLUMN IF NOT EXISTS makeyearmonth varchar2(255);
ALTER TABLE prpcitemship ADD COLUMN IF NOT EXISTS toncount varchar2(255);
ALTER TABLE prpcitemship ADD COLUMN IF NOT EXISTS sailareaname varchar2(1000);
ALTER TABLE prpcitemship ADD COLUMN IF NOT EXISTS shipstruct varchar2(255);
ALTER TABLE prpcitemship ADD COLUMN IF NOT EXISTS riskcode varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS AppliAddress varchar2(1000);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS taxtype varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS ContractNo varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS PolicySort varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS PrintNo varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS Language varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS AppliCode varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS AppliName varchar2(1000);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS OperateDate varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS StartHour varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS EndHour varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS PureRate varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS DisRate varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS Discount varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS SumValue varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS SumDiscount varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS SumSubPrem varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS SumQuantity varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS AutoTransRenewFlag varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS ArgueSolution varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS ArbitBoardName varchar2(1000);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS EndorseTimes varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS ClaimTimes varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS OperateSite varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS HandlerCode varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS Handler1Code varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS UnderWriteName varchar2(1000);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS InputHour varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS StatisticsYM varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS AgentCode varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS ReinsFlag varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS AllinsFlag varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS Flag varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS PayMode varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS UpdateHour varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS SignDate varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS AgreementNo varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS InquiryNo varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS Remark varchar2(4000);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS ManualType varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS VisaCode varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS UnitCode varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS StatQuantity varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS StatUnitCode varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS SumInsured varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS ArticleType varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS PrintDate varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS PayDate varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS StartMinute varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS EndMinute varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS ThirdKnow varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS LimitAmount varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS SmsFlag varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS SmsSender varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS SmsSendDate varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS NoTaxPremium decimal(20,6);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS TaxFee decimal(20,6);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS GovSubsidy varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS ProSubsidy varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS CitySubsidy varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS CountySubsidy varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS Subsidydepartment varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS AgentRemark varchar2(4000);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS JudicalCode varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS NCarPerPflag varchar2(255);
ALTER TABLE prpcmain ADD COLUMN IF NOT EXISTS ReinsName varchar2(1000);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS riskcode varchar2(255);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS underwriteflag varchar2(255);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS underwriteenddate date;
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS classcode varchar2(255);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS sumamount decimal(20,6);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS startdate date;
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS sumpremium decimal(20,6);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS statquantity decimal(20,6);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS suminsured decimal(20,6);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS businesstown varchar2(255);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS businessType1 varchar2(255);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS OthFlag varchar2(255);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS businessflag varchar2(255);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS comcode varchar2(255);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS policyType varchar2(255);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS businessnature varchar2(255);
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS operatedate date;
ALTER TABLE prpcmainorigin ADD COLUMN IF NOT EXISTS businesscounty varchar2(255);
ALTER TABLE prpdclass ADD COLUMN IF NOT EXISTS ClassName varchar2(1000);
ALTER TABLE prpdcompany ADD COLUMN IF NOT EXISTS serviceflag varchar2(255);
ALTER TABLE prpdExch ADD COLUMN IF NOT EXISTS ValidStatus varchar2(255);
ALTER TABLE PrpDrisk ADD COLUMN IF NOT EXISTS nodeLevel varchar2(255);
ALTER TABLE prplclaim ADD COLUMN IF NOT EXISTS canceldate date;
ALTER TABLE prplclaim ADD COLUMN IF NOT EXISTS sumamount decimal(20,6);
ALTER TABLE prplclaim ADD COLUMN IF NOT EXISTS damageenddate date;
ALTER TABLE prplclaim ADD COLUMN IF NOT EXISTS insuredcode varchar2(255);
ALTER TABLE prpLclaimLoss ADD COLUMN IF NOT EXISTS sumclaim decimal(20,6);
ALTER TABLE prplcompensate ADD COLUMN IF NOT EXISTS lossesnumber decimal(20,6);
ALTER TABLE prplcompensate ADD COLUMN IF NOT EXISTS businesstype1 varchar2(255);
ALTER TABLE prplregist ADD COLUMN IF NOT EXISTS damagecode varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS EndorseTimes varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS PrintNo varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS CompensateNo varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS InsuredCode varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS InsuredName varchar2(1000);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS Language varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS PolicyType varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS EndorDate varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS ValidHour varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS HandlerCode varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS Handler1Code varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS ApproverCode varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS UnderWriteName varchar2(1000);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS OperatorCode varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS InputDate varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS InputHour varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS AgentCode varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS StatisticsYM varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS Flag varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS UpdaterCode varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS UpdateDate varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS UpdateHour varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS PrintDate varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS PayDate varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS EndorseType varchar2(255);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS EndorseMessage varchar2(4000);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS AppliName varchar2(1000);
ALTER TABLE prpphead ADD COLUMN IF NOT EXISTS OwnerChgType varchar2(255);
ALTER TABLE prppmain ADD COLUMN IF NOT EXISTS underwriteenddate date;
ALTER TABLE prppmain ADD COLUMN IF NOT EXISTS ChgStatQuantity decimal(20,6);
ALTER TABLE prppmain ADD COLUMN IF NOT EXISTS ChgInsured decimal(20,6);
ALTER TABLE prppmain ADD COLUMN IF NOT EXISTS businessflag varchar2(255);
ALTER TABLE prppmain ADD COLUMN IF NOT EXISTS taxtype varchar2(255);
ALTER TABLE prppmain ADD COLUMN IF NOT EXISTS ChgQuantity varchar2(255);
ALTER TABLE prppmain ADD COLUMN IF NOT EXISTS ChgSubPrem varchar2(255);
ALTER TABLE prppreinsceded ADD COLUMN IF NOT EXISTS ChgOriAmount varchar2(255);
ALTER TABLE prppreinsceded ADD COLUMN IF NOT EXISTS ChgOriPremium varchar2(255);
ALTER TABLE PrpTaddress ADD COLUMN IF NOT EXISTS addressCode varchar2(1000);
ALTER TABLE prptitemkind ADD COLUMN IF NOT EXISTS rationType varchar2(255);
ALTER TABLE prptitemkind ADD COLUMN IF NOT EXISTS itemCode varchar2(255);
ALTER TABLE prptitemkind ADD COLUMN IF NOT EXISTS addressNo decimal(20,6);
ALTER TABLE UtiMenu ADD COLUMN IF NOT EXISTS id varchar2(255);
ALTER TABLE UtiMenu ADD COLUMN IF NOT EXISTS name varchar2(1000);
-- END generated columns
-- clean-02/clean-03: FhTreatyDto's formal number, loss-rate formula and floating-commission start, read and written by DBFhTreatyBase
ALTER TABLE FhTreaty ADD COLUMN IF NOT EXISTS cleanStartDate varchar2(255);
ALTER TABLE FhTreaty ADD COLUMN IF NOT EXISTS paidRateFormat varchar2(255);
ALTER TABLE FhTreaty ADD COLUMN IF NOT EXISTS paidRateFormula varchar2(255);
ALTER TABLE FhTreaty ADD COLUMN IF NOT EXISTS commRateCalStartDate varchar2(255);
ALTER TABLE FhTreaty ADD COLUMN IF NOT EXISTS commRateFormula varchar2(255);
-- utility/common jobs: columns the given SQL names, and the keys of the code tables that
-- findByPrimaryKey reads (Oracle refuses a row with an empty key; so does H2 with the key declared)
ALTER TABLE PrpDtype ADD COLUMN IF NOT EXISTS Flag varchar2(10);
ALTER TABLE PrpDAccount ADD COLUMN IF NOT EXISTS ClassCode varchar2(10);
ALTER TABLE PrpDtype ALTER COLUMN CodeType SET NOT NULL;
ALTER TABLE PrpDtype ADD PRIMARY KEY (CodeType);
ALTER TABLE PrpDPlane ALTER COLUMN PlaneCode SET NOT NULL;
ALTER TABLE PrpDPlane ADD PRIMARY KEY (PlaneCode);
ALTER TABLE PrpDAccItem ALTER COLUMN AccItemCode SET NOT NULL;
ALTER TABLE PrpDAccItem ALTER COLUMN AccYear SET NOT NULL;
ALTER TABLE PrpDAccItem ADD PRIMARY KEY (AccItemCode, AccYear);
ALTER TABLE PrpDArticle ALTER COLUMN AccYear SET NOT NULL;
ALTER TABLE PrpDArticle ALTER COLUMN OptType SET NOT NULL;
ALTER TABLE PrpDArticle ALTER COLUMN AccType SET NOT NULL;
ALTER TABLE PrpDArticle ALTER COLUMN ItemCode SET NOT NULL;
ALTER TABLE PrpDArticle ALTER COLUMN ArticleCode SET NOT NULL;
ALTER TABLE PrpDArticle ADD PRIMARY KEY (AccYear, OptType, AccType, ItemCode, ArticleCode);
ALTER TABLE PrpDartItem ALTER COLUMN AccYear SET NOT NULL;
ALTER TABLE PrpDartItem ALTER COLUMN OptType SET NOT NULL;
ALTER TABLE PrpDartItem ALTER COLUMN AccType SET NOT NULL;
ALTER TABLE PrpDartItem ALTER COLUMN TreatyType SET NOT NULL;
ALTER TABLE PrpDartItem ALTER COLUMN AccItemCode SET NOT NULL;
ALTER TABLE PrpDartItem ALTER COLUMN VoucherType SET NOT NULL;
ALTER TABLE PrpDartItem ALTER COLUMN ArticleFlag SET NOT NULL;
ALTER TABLE PrpDartItem ADD PRIMARY KEY (AccYear, OptType, AccType, TreatyType, AccItemCode, VoucherType, ArticleFlag);
ALTER TABLE PrpDRiskKind ALTER COLUMN RiskKindCode SET NOT NULL;
ALTER TABLE PrpDRiskKind ALTER COLUMN UwYear SET NOT NULL;
ALTER TABLE PrpDRiskKind ADD PRIMARY KEY (RiskKindCode, UwYear);
ALTER TABLE PrpDComAccount ALTER COLUMN ComCode SET NOT NULL;
ALTER TABLE PrpDComAccount ALTER COLUMN Currency SET NOT NULL;
ALTER TABLE PrpDComAccount ADD PRIMARY KEY (ComCode, Currency);
ALTER TABLE PrpDReins ALTER COLUMN ReinsCode SET NOT NULL;
ALTER TABLE PrpDReins ADD PRIMARY KEY (ReinsCode);
ALTER TABLE PrpDReinsRelate ALTER COLUMN ReinsCode SET NOT NULL;
ALTER TABLE PrpDReinsRelate ALTER COLUMN UpperReinsCode SET NOT NULL;
ALTER TABLE PrpDReinsRelate ADD PRIMARY KEY (ReinsCode, UpperReinsCode);
ALTER TABLE FhRiskCategory ALTER COLUMN RiskCategoryCode SET NOT NULL;
ALTER TABLE FhRiskCategory ADD PRIMARY KEY (RiskCategoryCode);
-- in-01/02/03/04: columns that the inward list queries name (UIFciRepolicyAction, UIFpiReendorAction,
-- UIFliRepayAction.requestGenQueryConditions; UIReendorFacade asks for endorsements with no ApproverCode;
-- the approval writes the approver as UnderWriteCode, which ApproverCode reads)
ALTER TABLE FciRepolicy ADD COLUMN IF NOT EXISTS YourPolicyNo varchar2(255);
ALTER TABLE FciRepolicy ADD COLUMN IF NOT EXISTS BrokerCode varchar2(255);
ALTER TABLE FciRepolicy ADD COLUMN IF NOT EXISTS ReinsCode varchar2(255);
ALTER TABLE FciRepolicy ADD COLUMN IF NOT EXISTS InputDate date;
ALTER TABLE FpiReendor ADD COLUMN IF NOT EXISTS YourEndorNo varchar2(255);
ALTER TABLE FpiReendor ADD COLUMN IF NOT EXISTS YourRepolicyNo varchar2(255);
ALTER TABLE FpiReendor ADD COLUMN IF NOT EXISTS OperatorCode varchar2(255);
ALTER TABLE FpiReendor ADD COLUMN IF NOT EXISTS ReinsCode varchar2(255);
ALTER TABLE FpiReendor ADD COLUMN IF NOT EXISTS HandlerCode varchar2(255);
ALTER TABLE FpiReendor ADD COLUMN IF NOT EXISTS ApproverCode varchar2(255) AS (UnderWriteCode);
ALTER TABLE FliRepay ADD COLUMN IF NOT EXISTS YourPayNo varchar2(255);
ALTER TABLE FliRepay ADD COLUMN IF NOT EXISTS ApproverCode varchar2(255) AS (UnderWriteCode);
ALTER TABLE FliRepay ADD COLUMN IF NOT EXISTS InputDate date;
-- claim stand-in (BLCompensateFacade.findByPrimaryKey, out BLLDangerGetAction): the compensation's losses,
-- person losses, charges and coinsurance fees
CREATE TABLE IF NOT EXISTS PrpLloss (
  CompensateNo varchar2(255) NOT NULL,
  SerialNo number NOT NULL,
  RiskCode varchar2(255),
  KindCode varchar2(255),
  KindName varchar2(255),
  ItemAddress varchar2(255),
  Currency varchar2(255),
  SumRealPay number,
  PRIMARY KEY (CompensateNo, SerialNo)
);
CREATE TABLE IF NOT EXISTS PrpLpersonLoss (
  CompensateNo varchar2(255) NOT NULL,
  SerialNo number NOT NULL,
  RiskCode varchar2(255),
  KindCode varchar2(255),
  KindName varchar2(255),
  ItemAddress varchar2(255),
  Currency varchar2(255),
  SumRealPay number,
  PRIMARY KEY (CompensateNo, SerialNo)
);
CREATE TABLE IF NOT EXISTS PrpLcharge (
  CompensateNo varchar2(255) NOT NULL,
  SerialNo number NOT NULL,
  RiskCode varchar2(255),
  KindCode varchar2(255),
  KindName varchar2(255),
  Currency varchar2(255),
  SumRealPay number,
  PRIMARY KEY (CompensateNo, SerialNo)
);
CREATE TABLE IF NOT EXISTS PrpLcfeecoins (
  CompensateNo varchar2(255) NOT NULL,
  CoinsCode varchar2(255) NOT NULL,
  LossFeeType varchar2(255) NOT NULL,
  CoinsSumpaid number,
  PRIMARY KEY (CompensateNo, CoinsCode, LossFeeType)
);
-- report-01, report-06: the reports create their working tables tempPolicy and Test themselves and
-- drop them when done, so the schema leaves them out
DROP TABLE IF EXISTS tempPolicy;
DROP TABLE IF EXISTS Test;
-- report-01: the statement SQL names startdate unqualified beside PrpDrisk, so the risk table carries no
-- StartDate (no code reads it)
ALTER TABLE PrpDrisk DROP COLUMN IF EXISTS StartDate;
-- prpall (stand-in): columns and tables added after the block above
ALTER TABLE PrpTaddress ADD COLUMN IF NOT EXISTS AddressCode varchar2(255);
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS ItemCode varchar2(255);
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS RationType varchar2(255);
ALTER TABLE PrpTitemKind ADD COLUMN IF NOT EXISTS AddressNo number(19);
CREATE TABLE IF NOT EXISTS PrpTcoins (
  ProposalNo varchar2(255) NOT NULL,
  SerialNo number(10) NOT NULL,
  PRIMARY KEY (ProposalNo, SerialNo)
);
ALTER TABLE PrpTcoins ADD COLUMN IF NOT EXISTS CoinsCode varchar2(255);
ALTER TABLE PrpTcoins ADD COLUMN IF NOT EXISTS CoinsName varchar2(255);
ALTER TABLE PrpTcoins ADD COLUMN IF NOT EXISTS CoinsType varchar2(255);
ALTER TABLE PrpTcoins ADD COLUMN IF NOT EXISTS ChiefFlag varchar2(255);
ALTER TABLE PrpTcoins ADD COLUMN IF NOT EXISTS ProportionFlag varchar2(255);
ALTER TABLE PrpTcoins ADD COLUMN IF NOT EXISTS CoinsRate number;
CREATE TABLE IF NOT EXISTS PrpTcoinsDetail (
  ProposalNo varchar2(255) NOT NULL,
  SerialNo number(10) NOT NULL,
  Currency varchar2(255) NOT NULL,
  PRIMARY KEY (ProposalNo, SerialNo, Currency)
);
ALTER TABLE PrpTcoinsDetail ADD COLUMN IF NOT EXISTS CoinsAmount number;
ALTER TABLE PrpTcoinsDetail ADD COLUMN IF NOT EXISTS CoinsPremium number;
ALTER TABLE PrpTcoinsDetail ADD COLUMN IF NOT EXISTS MiddleCostFee number;
-- out-38, out-40: the agri rate reports sum the item kinds' deductible rates (a number, as the DTOs read
-- it) and take the main/additional mark from position 3 of the kind's CalculateFlag
ALTER TABLE PrpCitemKind ADD COLUMN IF NOT EXISTS DeductibleRate number;
ALTER TABLE PrpCitemKind ALTER COLUMN DeductibleRate SET DATA TYPE number;
ALTER TABLE PrpDkind ALTER COLUMN CalculateFlag SET DATA TYPE varchar2(10);
-- out-56: the treaty pre-payment report reads the excess-of-loss treaties as gyic.fhxtreaty, the schema
-- that owns the tables on Oracle
CREATE SCHEMA IF NOT EXISTS GYIC;
CREATE OR REPLACE VIEW GYIC.FHXTREATY AS SELECT * FROM PUBLIC.FHXTREATY;
-- report-05: the report engine's intermediate tables (UIReinsReportNewTool fills them for one task and the
-- report SQL reads them): freportpolicy (ceded policy/endorsement share lines), freportclaim (ceded claims),
-- freportacc (bills, outstanding, development rows, reserve allocation rows), freportdangerunit (danger unit shares),
-- freportcpreinsfeetemp (XL premium and recoveries), freportforecasttemp (reserves by category and month)
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS reportType varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS taskCode varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS certiType varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS certiNo varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS policyNo varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS dangerNo varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS unitCertiNo varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS riskCode varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS classCode varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS comCode varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS uwYear varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS startDate date;
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS endDate date;
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS underWriteEndDate date;
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS insuredName varchar2(1000);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS itemName varchar2(1000);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS areaName varchar2(1000);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS areaCode varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS cedantShare decimal(20,6);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS currency varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS amount decimal(20,6);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS premium decimal(20,6);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS reinsMode varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS treatyNo varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS sectionNo varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS shareRate decimal(20,6);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS reAmount decimal(20,6);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS rePremium decimal(20,6);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS riskCategoryCode varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS naturalFlag varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS riskType varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS quantity decimal(20,6);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS unitAmount decimal(20,6);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS issueMonth varchar2(255);
ALTER TABLE freportpolicy ADD COLUMN IF NOT EXISTS riskCatagory varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS reportType varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS taskCode varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS claimNo varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS repayNo varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS policyNo varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS dangerNo varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS unitCertiNo varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS riskCode varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS classCode varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS comCode varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS uwYear varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS startDate date;
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS endDate date;
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS damageDate date;
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS endCaseDate date;
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS endCaseFlag varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS damageReason varchar2(1000);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS insuredName varchar2(1000);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS areaName varchar2(1000);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS areaCode varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS currency varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS amount decimal(20,6);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS premium decimal(20,6);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS reinsMode varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS treatyNo varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS sectionNo varchar2(255);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS paid decimal(20,6);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS fee decimal(20,6);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS outstanding decimal(20,6);
ALTER TABLE freportclaim ADD COLUMN IF NOT EXISTS riskCategoryCode varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS accperiod varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS reportType varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS taskCode varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS acctype varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS accNo varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS certiNo varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS treatyNo varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS sectionNo varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS uwYear varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS classCode varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS riskCode varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS reinsCode varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS reinsName varchar2(1000);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS locationFlag varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS currency varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS premium decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS commission decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS tax decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS paidLoss decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS osLoss decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS otherFee decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS balance decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS receivable decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS payable decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS otherReceivable decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS amount decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS totalAmount decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS totalPremium decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS riskcatagory varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS issueMonth varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS dutyFlag varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS startMonth varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS endMonth varchar2(255);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS pa decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS upr decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS reserveOs decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS reservePaid decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS ibnr decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS firstTimePreparedTax decimal(20,6);
ALTER TABLE freportacc ADD COLUMN IF NOT EXISTS realPreparedToTax decimal(20,6);
ALTER TABLE freportdangerunit ADD COLUMN IF NOT EXISTS taskCode varchar2(255);
ALTER TABLE freportdangerunit ADD COLUMN IF NOT EXISTS policyno varchar2(255);
ALTER TABLE freportdangerunit ADD COLUMN IF NOT EXISTS unitcertino varchar2(255);
ALTER TABLE freportdangerunit ADD COLUMN IF NOT EXISTS serialno decimal(20,6);
ALTER TABLE freportdangerunit ADD COLUMN IF NOT EXISTS dangerno varchar2(255);
ALTER TABLE freportdangerunit ADD COLUMN IF NOT EXISTS reinsmode varchar2(255);
ALTER TABLE freportdangerunit ADD COLUMN IF NOT EXISTS treatyno varchar2(255);
ALTER TABLE freportdangerunit ADD COLUMN IF NOT EXISTS sectionno varchar2(255);
ALTER TABLE freportdangerunit ADD COLUMN IF NOT EXISTS sharerate decimal(20,6);
ALTER TABLE freportdangerunit ADD COLUMN IF NOT EXISTS amount decimal(20,6);
ALTER TABLE freportdangerunit ADD COLUMN IF NOT EXISTS premium decimal(20,6);
ALTER TABLE freportdangerunit ADD COLUMN IF NOT EXISTS currency varchar2(255);
ALTER TABLE freportcpreinsfeetemp ADD COLUMN IF NOT EXISTS treatyNo varchar2(255);
ALTER TABLE freportcpreinsfeetemp ADD COLUMN IF NOT EXISTS reinsCode varchar2(255);
ALTER TABLE freportcpreinsfeetemp ADD COLUMN IF NOT EXISTS yearMonth varchar2(255);
ALTER TABLE freportcpreinsfeetemp ADD COLUMN IF NOT EXISTS premium decimal(20,6);
ALTER TABLE freportcpreinsfeetemp ADD COLUMN IF NOT EXISTS noTaxPremium decimal(20,6);
ALTER TABLE freportcpreinsfeetemp ADD COLUMN IF NOT EXISTS paidLoss decimal(20,6);
ALTER TABLE freportforecasttemp ADD COLUMN IF NOT EXISTS riskcatagory varchar2(255);
ALTER TABLE freportforecasttemp ADD COLUMN IF NOT EXISTS accidentmonth varchar2(255);
ALTER TABLE freportforecasttemp ADD COLUMN IF NOT EXISTS startMonth varchar2(255);
ALTER TABLE freportforecasttemp ADD COLUMN IF NOT EXISTS endMonth varchar2(255);
ALTER TABLE freportforecasttemp ADD COLUMN IF NOT EXISTS upr decimal(20,6);
ALTER TABLE freportforecasttemp ADD COLUMN IF NOT EXISTS osreserve decimal(20,6);
ALTER TABLE freportforecasttemp ADD COLUMN IF NOT EXISTS ibnr decimal(20,6);
ALTER TABLE freportforecasttemp ADD COLUMN IF NOT EXISTS paid decimal(20,6);
ALTER TABLE freportforecasttemp ADD COLUMN IF NOT EXISTS thisYearPaid decimal(20,6);
ALTER TABLE freportforecasttemp ADD COLUMN IF NOT EXISTS firsttimepreparedtax decimal(20,6);
ALTER TABLE freportforecasttemp ADD COLUMN IF NOT EXISTS realpreparedtotax decimal(20,6);
-- report-05: the reserve allocation summary per task and reinsurer (SRS002/SRS003 read it)
CREATE TABLE IF NOT EXISTS tfpreservetol (
  reportType varchar2(255),
  taskCode varchar2(255),
  reinsCode varchar2(255),
  reinsName varchar2(1000),
  upr decimal(20,6),
  osloss decimal(20,6),
  ibnr decimal(20,6)
);
-- report-05: stands in for the reserve system's valuation table, read in the schema that sysconst.DBReserveUser names
-- (PUBLIC here): per valuation month, risk category, risk and accident month the unearned premium, reported
-- outstanding and IBNR reserves and the claims paid
CREATE TABLE IF NOT EXISTS tfpreserveforecast (
  yearmonth varchar2(255),
  riskcatagory varchar2(255),
  riskcode varchar2(255),
  accidentmonth varchar2(255),
  upr decimal(20,6),
  osreserve decimal(20,6),
  ibnr decimal(20,6),
  paid decimal(20,6),
  firsttimepreparedtax decimal(20,6),
  realpreparedtotax decimal(20,6)
);
-- out-25 (treaty clean-cut): the clean-date table is keyed by TreatyNo, as the clean-cut page counts its rows
ALTER TABLE FhTreatyCleanDate ADD COLUMN IF NOT EXISTS treatyNo varchar2(255);
-- out-28/out-31 prints: the given SQL orders FhReins and FhInterest by reinsNo (BLFhReinsAction.getReinsInfo, DBTreaty.findByPrimaryKey)
ALTER TABLE FhReins ADD COLUMN IF NOT EXISTS reinsNo number;
ALTER TABLE FhInterest ADD COLUMN IF NOT EXISTS reinsNo number;
-- t_sumValue, tempFzKind and tBandReport are created and dropped by the code itself (DBAcc, DBAccLegal, DBFzKindAcc, DBAgreementPrint)
DROP TABLE IF EXISTS t_sumValue;
DROP TABLE IF EXISTS tempFzKind;
DROP TABLE IF EXISTS tBandReport;
-- out-01, out-02 (enquiry and acceptance-enquiry queries): the query pages' conditions name these columns
ALTER TABLE FeoEnquiry ADD COLUMN IF NOT EXISTS comCode varchar2(255);
ALTER TABLE FeoAcceptEnquiry ADD COLUMN IF NOT EXISTS connectionNo varchar2(255);
-- out-13 (merged danger units, query and trace): the query page's conditions name these columns
ALTER TABLE PrpCdangerMain ADD COLUMN IF NOT EXISTS proposalNo varchar2(255);
ALTER TABLE PrpCdangerMain ADD COLUMN IF NOT EXISTS endorseNo varchar2(255);
ALTER TABLE PrpCdangerMain ADD COLUMN IF NOT EXISTS policyNo varchar2(255);
ALTER TABLE PrpCdangerMain ADD COLUMN IF NOT EXISTS comCode varchar2(255);
-- in-13 (inward endorsement verify, query before edit): the query names the recertify number
ALTER TABLE PrpPheadReinsIn ADD COLUMN IF NOT EXISTS recertifyNo varchar2(255);
-- payment-07 (payment info, queryToCheck/queryToModify): the query names the settle number and reinsurer
ALTER TABLE PrpJpayMainZB ADD COLUMN IF NOT EXISTS SettleNo varchar2(255);
ALTER TABLE PrpJpayMainZB ADD COLUMN IF NOT EXISTS ReinsCode varchar2(255);
-- out-11 (arrangement of a claim recovery): the extended treaties of a repolicy are read by its number
ALTER TABLE FhTreaty ADD COLUMN IF NOT EXISTS repolicyNo varchar2(255);
